/*
 * Interface-held string constants, implicitly public static final, giving type values such as
 * "purchase" or "morningCheck". Several values are repeated under a second field name, such as FQW
 * and WASTE both holding "waste", so those pairs can be used interchangeably.
 */
package com.example.innovation.common;

public interface GroupTypeConstant {
    String ADMINEDIT="";
    String HZSBJ="";
    String ADMINMANGER="";
    String QINGJIE="";
    String FK="";
    String QYSJ="";
     String DZQD="";
     String  AQCZS="";
     String  SPTJ="";
     String  AQY="";
     String  ANZJ="";
     String  YGGL="";
     String  GRXX="personalInfo";


    String  FQW="waste";//废弃物
    String  ZHTZ="synthesize";//综合台账
    String  DISINFECT="disinfect";//消毒台账
    String  ARCHIVAL="archival";//存档台账
    String  ADDITIVE="additive";//添加剂台账
    String GENERALIZE = "generalize";
    String PURCHASE = "purchase";
    String SHORTPERIOD = "shortPeriod";
    String PESTICIDE = "pesticideResidue" ;
    String SAMPLE = "reservedSample";
    /**
     * IDPHOTO is "idPhoto" while ZJZ below is "IDPhoto"; the case differs, so String.equals treats
     * them as distinct values.
     */
    String IDPHOTO = "idPhoto";
    String FACEDISCERN = "faceDiscern";




    String CAIGOU_TYPE="purchase";
    String WASTE="waste";
    String TJJ="additive";
    String XIAODU_TYPE="disinfect";
    String SYNTHESIZE="synthesize";
    String LIUYANG_TYPE="reservedSample";
    String RLSB= "faceDiscern";
    String PERSONINFO= "personalInfo";
    String ZJZ = "IDPhoto";



    String OTHER = "other";


    String MCHECK = "morningCheck";
    /**
     * Same value as MCHECK above.
     */
    String RENYUANCHENJIAN = "morningCheck";

    String NYCL = "pesticideResidue";

    String SUCHECK = "suCheck";
}
