// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served on Maven Central): one province of
// the address data.
package com.github.gzuliyujiang.wheelpicker.entity;

public class ProvinceEntity {
    private final String code;
    private final String name;

    public final java.util.List<CityEntity> cityList = new java.util.ArrayList<>();
    public java.util.List<CityEntity> getCityList() { return cityList; }

    public ProvinceEntity(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() { return code; }
    public String getName() { return name; }

    @Override
    public String toString() { return name; }
}
