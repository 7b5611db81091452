package com.pelnetix.core;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The EquipmentBase class
 * <remarks>
 * </remarks>
 */
public class EquipmentBase {

    /**
     * The EquipmentSid of the equipment
     */
    public Integer EquipmentSid;

    /**
     * The equipment Id number
     */
    public String EquipmentUid;

    /**
     * The description of the equipment
     */
    public String Description;

    /**
     * The manufacturer of the equipment
     */
    public String Manufacturer;

    /**
     * The model of the equipment
     */
    public String Model;

    /**
     * Equipment warrantee date
     */
    public Date WarranteeDate;

    /**
     * Equipment unit cost
     */
    public BigDecimal UnitCost;

    /**
     * Rate type of the equipment
     * EquipmentRateType
     */
    public Integer RateType;

    /**
     * Whether or not the equipment is viewable
     */
    public Boolean Viewable;

    /**
     * The for checkout setting of the equipment
     * <remarks>
     * 1=For checkout
     * 0=Not for checkout
     * </remarks>
     */
    public String ForCheckout;

    /**
     * Default image path of the equipment
     */
    public String DefaultImgPath;
}
