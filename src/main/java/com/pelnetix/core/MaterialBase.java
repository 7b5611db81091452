/*
 * Holds one material record as public fields with no methods, so any value the caller does not set
 * stays null.
 */
package com.pelnetix.core;

import java.math.BigDecimal;
import java.util.Date;

public class MaterialBase
{
    public Integer MaterialSid;
    public String MaterialUid;
    public String Description;
    public String Manufacturer;
    public String Model;
    public String PartNumber;
    public String Category;
    public String CUCategory;
    /**
     * StockOnHand is a BigDecimal and can hold fractional amounts, while MinQuantity is a
     * whole-number Integer.
     */
    public BigDecimal StockOnHand;
    public String Storeroom;
    public String UnitOfMeasure;
    public Integer MinQuantity;
    /**
     * BigDecimal keeps the unit cost exact, so summing 0.10 ten times gives exactly 1.00.
     */
    public BigDecimal UnitCost;
    public Integer CatClass;
    public String Detail;
    public Date ExpirationDate;
    public String Supplier;
    public String DefaultImgPath;
    public String BinImagePath;
    public String SecBinImagePath;
    public Integer CostType;
    public String GdbSubtype;
    public Boolean Viewable;
    public Boolean JustificationRequired;
    public Boolean Splittable;
    public Boolean IsAssembly;
    public String AuditInterval;
    /**
     * Custom1 and Custom2 are numeric BigDecimals, while Custom3 to Custom5 are Strings.
     */
    public BigDecimal Custom1;
    public BigDecimal Custom2;
    public String Custom3;
    public String Custom4;
    public String Custom5;
}
