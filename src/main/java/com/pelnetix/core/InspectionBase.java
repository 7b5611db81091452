package com.pelnetix.core;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The InspectionBase class
 * <remarks>
 * </remarks>
 */
public class InspectionBase {

    /**
     * The unique identifier for the inspection record
     */
    public Integer InspectionId;

    /**
     * The DomainId of the inspection
     */
    public Integer DomainId;

    /**
     * The inspection template ID
     */
    public Integer InspTemplateId;

    /**
     * The name of the associated inspection template
     */
    public String InspTemplateName;

    /**
     * The Service Request ID
     */
    public Integer RequestId;

    /**
     * The Inspection date
     */
    public Date InspDate;

    /**
     * The Actual Finish date
     */
    public Date ActFinishDate;

    /**
     * The Inspection Status
     */
    public String Status;

    /**
     * The Inspection Priority
     */
    public String Priority;

    /**
     * The employee SID that the work order is\&#39;s submitted to
     */
    public Integer SubmitToEmployeeSid;

    /**
     * The employee name that the work order is\&#39;s submitted to
     */
    public String SubmitToName;

    /**
     * The observations when traversing the inspection
     */
    public String ObservationSum;

    /**
     * The resolution of the inspection
     */
    public String Resolution;

    /**
     * The number of duration hours
     */
    public BigDecimal Effort;

    /**
     * The name who initiates the inspection
     */
    public String InitiatedBy;

    /**
     * The initiated date of the inspection
     */
    public Date InitiateDate;

    /**
     * The name who inspects the work order
     */
    public String InspectedBy;

    /**
     * The condition rating of the inspection
     */
    public Double CondRating;

    /**
     * The condition score of the inspection
     */
    public Integer CondScore;

    /**
     * The repairs done on the inspected asset
     */
    public String RepairsMade;

    /**
     * The recommendations of the foreman
     */
    public String ForemanRecomnd;

    /**
     * Whether the SR has been closed or not based upon the inspection
     */
    public Boolean CloseSR;

    /**
     * A flag indicating if the Inspection is closed
     */
    public Boolean IsClosed;

    /**
     * The date the inspection is closed
     */
    public Date DateClosed;

    /**
     * The username that closed the inspection
     */
    public String ClosedBy;

    /**
     * The parent inspection ID
     */
    public Integer ParentInspId;

    /**
     * A flag indicating if the Inspection is cancelled
     */
    public Boolean Cancel;

    /**
     * The username that cancelled the inspection
     */
    public String CancelledBy;

    /**
     * The date the inspection is cancelled
     */
    public Date DateCancelled;

    /**
     * The reason the inspection is cancelled
     */
    public String CancelReason;

    /**
     * A boolean value indicating whether the date/time put into the text box is the date and time you picked or the date and time it was when you picked it.
     */
    public Date DateSubmitTo;

    /**
     * Entity ID of the entity type associated to the work order work plan
     */
    public Integer EntitySid;

    /**
     * Entity Type
     * GEOEntity
     */
    public String EntityType;

    /**
     * The associated feature\&#39;s UID
     */
    public String EntityUid;

    /**
     * The feature type associated with the work order
     * GEOEntity
     */
    public String FeatureType;

    /**
     * The UID of the feature associated with the work order
     */
    public String FeatureUid;

    /**
     * The Feature ID
     */
    public Integer FeatureId;

    /**
     * The work order ID associated with the inspection
     */
    public String WorkOrderId;

    /**
     * The name of the spatial district of the inspection
     */
    public String District;

    /**
     * The name of the spatial shop of the inspection
     */
    public String Shop;

    /**
     * The street name of the inspection
     */
    public String StreetName;

    /**
     * The map page of the inspection
     */
    public String MapPage;

    /**
     * The tile number of the inspection
     */
    public String TileNo;

    /**
     * The geographic location description
     */
    public String Location;

    /**
     * Whether the inspection is created by the cycle or not
     */
    public Boolean CreatedByCycle;

    /**
     * The cycle from associated with the inspection
     */
    public Integer CycleFrom;

    /**
     * The cycle frequency associated with the inspection
     */
    public Integer CycleIntervalNum;

    /**
     * The cycle unit associated with the inspection
     */
    public Integer CycleIntervalUnit;

    /**
     * The cycle type associated with the inspection
     * <remarks>
     * 0=No End Date
     * 1=Number of Occurrences
     * 2=Specify Dates
     * </remarks>
     */
    public Integer CycleType;

    /**
     * From date of the inspection
     */
    public Date FromDate;

    /**
     * Projected start date of the work order
     */
    public Date PrjStartDate;

    /**
     * Projected finish date of the work order
     */
    public Date PrjFinishDate;

    /**
     * The X coordinate location of the inspection
     */
    public Double InspX;

    /**
     * The Y coordinate location of the inspection
     */
    public Double InspY;

    /**
     * The first inspection field/answer
     */
    public String Text1;

    /**
     * The second inspection field/answer
     */
    public String Text2;

    /**
     * The third inspection field/answer
     */
    public String Text3;

    /**
     * The fourth inspection field/answer
     */
    public String Text4;

    /**
     * The fifth inspection field/answer
     */
    public String Text5;

    /**
     * The sixth inspection field/answer
     */
    public String Text6;

    /**
     * The seventh inspection field/answer
     */
    public String Text7;

    /**
     * The eighth inspection field/answer
     */
    public String Text8;

    /**
     * The ninth inspection field/answer
     */
    public String Text9;

    /**
     * The tenth inspection field/answer
     */
    public String Text10;

    /**
     * Date1 to Date5 are numbered generic fields like Text1 to Text10. Create,
     * CreateFromServiceRequest, CreateFromWorkOrder and Update in InspectionService use the same
     * names, so renaming one set means renaming the others as well.
     */
    public Date Date1;

    public Date Date2;

    public Date Date3;

    public Date Date4;

    public Date Date5;

    /**
     * Num1 to Num5 are boxed Doubles, so an unset value is null rather than 0.0. The request
     * classes in InspectionService also declare them as Double, which keeps values copied between
     * them the same type.
     */
    public Double Num1;

    public Double Num2;

    public Double Num3;

    public Double Num4;

    public Double Num5;

    /**
     * UpdateMap is a boxed Boolean, so null, true and false are three separate states.
     */
    public Boolean UpdateMap;
}
