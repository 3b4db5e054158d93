package com.qf.ytreal.ui.model;

import java.util.List;

/**
 * Apartment types: data (new houses) or apartmentTypeList (second-hand, rent).
 */
public class HouseTypeModel extends BaseModel {
    private List<HouseType> data;
    private List<HouseType> apartmentTypeList;

    public List<HouseType> getData() {
        return data;
    }

    public List<HouseType> getApartmentTypeList() {
        return apartmentTypeList;
    }
}
