package com.example.innovation.bean;

/**
 * One tile of the home grid; imageReso is the icon the app assigns to the column code.
 */
public class AppColumn {
    private String columnCode;
    private Integer imageReso;
    private String columnName;
    private String columnType;

    public AppColumn() {
    }

    public AppColumn(String columnCode, Integer imageReso, String columnName, String columnType) {
        this.columnCode = columnCode;
        this.imageReso = imageReso;
        this.columnName = columnName;
        this.columnType = columnType;
    }

    public String getColumnCode() {
        return columnCode;
    }

    public Integer getImageReso() {
        return imageReso;
    }

    public void setImageReso(Integer imageReso) {
        this.imageReso = imageReso;
    }

    public String getColumnName() {
        return columnName;
    }
}
