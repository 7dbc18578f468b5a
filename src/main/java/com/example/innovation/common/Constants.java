/*
 * Holds shared string constants, nearly all of them a module name and an action joined by a colon.
 * Values prefixed "appgov:" name a whole module, while values ending in ":select", ":delete" or
 * ":export" name one action on a module. All fields are compile-time constants, so their values
 * are inlined into the classes that use them, and a changed value takes effect there only after
 * those classes are rebuilt.
 */
package com.example.innovation.common;

public class Constants {


    /**
     * Certificate and view modules come as select and delete pairs, with no export key.
     */
    public static final String appEnterpriseCertificate_select="appEnterpriseCertificate:select";
    public static final String appEnterpriseCertificate_delete="appEnterpriseCertificate:delete";

    public static final String appEnterpriseView_select="appEnterpriseView:select";
    public static final String appEnterpriseView_delete="appEnterpriseView:delete";

    /**
     * Module-level keys: the field name and the text after "appgov:" often differ, for example
     * appCheckDsf is "appgov:thirdparty", so find a module by its value rather than by its field
     * name.
     */
    public static final String appLicense="appgov:license";
    /**
     * The only value here with no colon and no module prefix.
     */
    public static final String CODE = "code";
    public static final String appCheckDsf="appgov:thirdparty";
    public static final String appCheckLhfj="appgov:lhfjCheck";
    public static final String appCheckSpecial="appgov:checkSpecial";
    //第三方检测
    public static final String appCheckDsf_select = "appCheckDsf:select";
    public static final String appCheckDsf_delete = "appCheckDsf:delete";
    public static final String appCheckDsf_export = "appCheckDsf:export";
    //教育教学
    public static final String educateModuleDsf_select = "educateModuleDsf:select";
    public static final String educateModuleDsf_delete = "educateModuleDsf:delete";
    public static final String educateModuleDsf_export = "educateModuleDsf:export";
    /**
     * The module key for this group is "appgov:cruising", which shares no text with the field
     * name.
     */
    public static final String educateModuleDsf = "appgov:cruising";

    /**
     * More module keys; values keep their spellings as written, such as "wanring", and changing
     * one yields a different string.
     */
    public static final String appInspection="appgov:inspection";
    public static final String appPunishReforming="appgov:punish";
    public static final String appMonitor="appgov:monitor";

    public static final String appOrganization="appgov:organization";
    public static final String appBill="appgov:bill";
    public static final String appPublicity="appgov:publicity";
    public static final String appOrganizationCheck="appgov:baseData";
    public static final String appOrganizationImg="appgov:organizationImg";
    public static final String appHeathImg="appgov:heathImg";
    public static final String appWanring="appgov:wanring";
    public static final String appEvaluate="appgov:evaluate";
    public static final String appIntelligent="appgov:intelligent";
    public static final String appYearDinner="appgov:yeardinner";
    public static final String appUserReport="appgov:userReport";
    public static final String appCheck="appgov:check";
    public static final String appjiaweiCheck="appgov:jiaweiCheck";
    public static final String appQucikWarning="appgov:quickWarning";
    public static final String appHumiture="appgov:humiture";

    /**
     * Per-module action keys follow one pattern: the module name, a colon, then the action, so
     * appMealOrderdingCheck_export is "appMealOrderdingCheck:export".
     */
    public static final String appMealOrderdingCheck_select = "appMealOrderdingCheck:select";
    public static final String appMealOrderdingCheck_delete = "appMealOrderdingCheck:delete";
    public static final String appMealOrderdingCheck_export = "appMealOrderdingCheck:export";

    public static final String appHotPotCheck_select = "appHotPotCheck:select";
    public static final String appHotPotCheck_delete = "appHotPotCheck:delete";
    public static final String appHotPotCheck_export = "appHotPotCheck:export";

    public static final String appSchoolCheck_select = "appSchoolCheck:select";
    public static final String appSchoolCheck_delete = "appSchoolCheck:delete";
    public static final String appSchoolCheck_export = "appSchoolCheck:export";

    /**
     * These use the prefix "appCheck:", while the module key appCheck is "appgov:check", so the
     * two families are distinct strings.
     */
    public static final String appCheck_select = "appCheck:select";
    public static final String appCheck_delete = "appCheck:delete";
    public static final String appCheck_export = "appCheck:export";

    public static final String appOnlineCheck_select = "appOnlineCheck:select";
    public static final String appOnlineCheck_delete = "appOnlineCheck:delete";
    public static final String appOnlineCheck_export = "appOnlineCheck:export";

    public static final String appPeopleCheck_select = "appPeopleCheck:select";
    public static final String appPeopleCheck_delete = "appPeopleCheck:delete";
    public static final String appPeopleCheck_export = "appPeopleCheck:export";



    public static final String appConsumerCheck_select = "appConsumerCheck:select";
    public static final String appConsumerCheck_delete = "appConsumerCheck:delete";
    public static final String appConsumerCheck_export = "appConsumerCheck:export";

    /**
     * The field prefix appOrganizationCheck maps to the value prefix "appOrganization", and the
     * field appOrganizationCheck above is "appgov:baseData", so the field name alone does not give
     * the value.
     */
    public static final String appOrganizationCheck_select = "appOrganization:select";
    public static final String appOrganizationCheck_delete = "appOrganization:delete";

    /**
     * Enterprise information, collaborators and employee management have select and delete keys
     * only.
     */
    public static final String appEnterpriseInformation_select = "appEnterpriseInformation:select";
    public static final String appEnterpriseInformation_delete = "appEnterpriseInformation:delete";
    public static final String appCollaborators_select = "appCollaborators:select";
    public static final String appCollaborators_delete = "appCollaborators:delete";
    public static final String appEmployeeManagement_select = "appEmployeeManagement:select";
    public static final String appEmployeeManagement_delete = "appEmployeeManagement:delete";



    public static final String appAdministration_select = "appAdministration:select";
    public static final String appAdministration_delete = "appAdministration:delete";
    public static final String appAdministration_export = "appAdministration:export";

    public static final String appActivity_select = "appActivity:select";
    public static final String appActivity_delete = "appActivity:delete";

    public static final String appScene_select = "appScene:select";
    public static final String appScene_delete = "appScene:delete";
    public static final String appScene_export = "appScene:export";

    public static final String appLawEnforcement_select = "appLawEnforcement:select";
    public static final String appLawEnforcement_delete = "appLawEnforcement:delete";

    /**
     * These use "appPunishReforming:", while the module key appPunishReforming is "appgov:punish".
     */
    public static final String appPunishReforming_select = "appPunishReforming:select";
    public static final String appPunishReforming_delete = "appPunishReforming:delete";
    public static final String appPunishReforming_export = "appPunishReforming:export";

    public static final String appPunishScene_select = "appPunishScene:select";
    public static final String appPunishScene_delete = "appPunishScene:delete";
    public static final String appPunishScene_export = "appPunishScene:export";

    public static final String appQuantification_select = "appQuantification:select";
    public static final String appQuantification_delete = "appQuantification:delete";
    public static final String appQuantification_export = "appQuantification:export";

    public static final String appLicenseEarlyWarning_select = "appLicenseEarlyWarning:select";
    public static final String appLicenseEarlyWarning_delete = "appLicenseEarlyWarning:delete";

    /**
     * The spelling "appQucikWarning" appears in both the field names and the values.
     */
    public static final String appQucikWarning_select = "appQucikWarning:select";
    public static final String appQucikWarning_delete = "appQucikWarning:delete";

    /**
     * The matching delete key, appFoodSafety_delete, is declared further below.
     */
    public static final String appFoodSafety_select = "appFoodSafety:select";

    public static final String appHomemadeFood_select = "appHomemadeFood:select";
    public static final String appHomemadeFood_delete = "appHomemadeFood:delete";

    /**
     * Listed select, export, delete; declaration order has no effect on the values.
     */
    public static final String appUserReport_select = "appUserReport:select";
    public static final String appUserReport_export = "appUserReport:export";
    public static final String appUserReport_delete = "appUserReport:delete";

    /**
     * Year-dinner action keys use the prefix "appgovYeardinner", which matches neither the field
     * name nor the module key "appgov:yeardinner".
     */
    public static final String appYearDinner_select = "appgovYeardinner:select";
    public static final String appYearDinner_delete = "appgovYeardinner:delete";

    /**
     * These publicity, message and bill modules have a select key only.
     */
    public static final String appPeoplePublicity_select = "appPeoplePublicity:select";
    public static final String appSafetyBookPublicity_select = "appSafetyBookPublicity:select";
    public static final String appMessageData_select = "appMessageData:select";
    public static final String appKitchenWaste_select = "appKitchenWaste:select";
    public static final String appPesticidesBill_select = "appPesticidesBill:select";
    public static final String appBillOfFood_select = "appBillOfFood:select";


    /**
     * Delete key paired with appFoodSafety_select above.
     */
    public static final String appFoodSafety_delete = "appFoodSafety:delete";


    public static final String appAdditive_select = "appAdditive:select";
    public static final String appAdditiveManufacturer_select = "appAdditiveManufacturer:select";

    public static final String appMainIngredients_select = "appMainIngredients:select";
    public static final String appMaterialManufacturer_select = "appMaterialManufacturer:select";
    public static final String appIntelligentSocketWarning_select = "appIntelligentSocketWarning:select";

    public static final String appPesticideResidue_select = "appPesticideResidue:select";
    public static final String appfoodAdditives_select = "appfoodAdditives:select";
    public static final String appWasteBill_select = "appWasteBill:select";
    public static final String appPurchase_select = "appPurchase:select";

    /**
     * The warning modules from here on, like the additive and ingredient ones above, have select
     * keys only.
     */
    public static final String appCertificateWarning_select = "appCertificateWarning:select";

    public static final String appSupplierEarlyWarning_select = "appSupplierEarlyWarning:select";

    public static final String appWarningCenter_select = "appWarningCenter:select";
    public static final String appSamplingAndWarning_select = "appSamplingAndWarning:select";
    public static final String appPersonnelEarlyWarning_select = "appPersonnelEarlyWarning:select";
    public static final String appHumitureWarning_select = "appHumitureWarning:select";
    public static final String appRatTrapWarning_select = "appRatTrapWarning:select";



    /**
     * Statistics, publicity and information modules, select only.
     */
    public static final String appDftionStatistics_select = "appDftionStatistics:select";
    public static final String appInspectionStatistics_select = "appInspectionStatistics:select";
    public static final String appSuStatistics_select = "appSuStatistics:select";
    public static final String appSyntheticalStatistics_select = "appSyntheticalStatistics:select";
    public static final String appInspectionPublicity_select = "appInspectionPublicity:select";
    public static final String appInformationPerfection_select = "appInformationPerfection:select";


    public static final String appSelfEvaluation_select = "appSelfEvaluation:select";
    public static final String appSelfExamination_select = "appSelfExamination:select";
    public static final String appEnSample_select = "appEnSample:select";

    /**
     * One of the few later modules with a delete key as well as select.
     */
    public static final String appSuSecurity_select = "appSuSecurity:select";
    public static final String appSuSecurity_delete = "appSuSecurity:delete";



}
