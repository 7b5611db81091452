/*
 * Defines request and response payloads for inspection operations as nested static classes with no
 * behavior of their own. Each request class pairs with a class of the same name plus Response,
 * which inherits Status and Message from CoreResponseBase and adds a Value such as InspectionBase
 * records, CodeDesc dropdown lists, inspection ids, a GISPoint or an InspTemplateQA. The create,
 * update and search payloads repeat the numbered Text1–Text10, Num1–Num5 and Date1–Date5 slots
 * found on InspectionBase. Every field is a reference type with no initializer, so any field left
 * unset stays null.
 */
package com.pelnetix.core;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

/**
 * Service for managing inspections
 */
public class InspectionService {

    /**
     * Gets inspection records by Id
     */
    public static class ById {

        /**
         * Boxed Integer, so an unset id stays null instead of defaulting to 0.
         */
        public Integer InspectionId;

    }

    /**
     * Single-record reply whose Value holds one InspectionBase.
     */
    public static class ByIdResponse extends CoreResponseBase {

        /**
         * inspection
         */
        public InspectionBase Value;

    }

    /**
     * Gets inspection records by Ids
     */
    public static class ByIds {

        /**
         * The inspection Ids to array
         */
        public ArrayList<Integer> InspectionIds;
    }

    /**
     * Value lists InspectionBase records for the ids given in ByIds.
     */
    public static class ByIdsResponse extends CoreResponseBase {

        /**
         * Array of inspections
         */
        public ArrayList<InspectionBase> Value;
    }


    /**
     * Unlike the inspection ids, WorkOrderIds are Strings, matching the String WorkOrderId on
     * InspectionBase.
     */
    public static class ByWorkOrderIds {

        /**
         * The WorkOrder Ids to inspect
         */
        public ArrayList<String> WorkOrderIds;
    }

    /**
     * Value lists InspectionBase records, the same element type as in ByIdsResponse.
     */
    public static class ByWorkOrderIdsResponse extends CoreResponseBase {

        /**
         * Array of ByWorkOrderIds
         */
        public ArrayList<InspectionBase> Value;
    }

    /**
     * Returns an array of inspected answers
     */
    public static class Answers {

        /**
         * Holds several inspection ids; the single InspectionId below is a separate field, and
         * either may be left null.
         */
        public ArrayList<Integer> InspectionIds;

        /**
         * The inspection ID
         */
        public Integer InspectionId;
    }

    /**
     * Each InspectionAnswer pairs a QuestionId and AnswerId with a free-text AnswerValue and its
     * InspectionId.
     */
    public static class AnswersResponse extends CoreResponseBase {

        /**
         * Array of Inspection Answers
         */
        public ArrayList<InspectionAnswer> Value;
    }

    /**
     * Cancels inspections
     */
    public static class Cancel {

        /**
         * A list of InspectionIds
         */
        public ArrayList<Integer> InspectionIds;

        /**
         * The date you cancel the inspection
         */
        public Date DateCancelled;

        /**
         * The reason you cancel the inspection
         */
        public String CancelReason;
    }

    /**
     * Value is typed as a list of full InspectionBase records.
     */
    public static class CancelResponse extends CoreResponseBase {

        /**
         * Array of inspections
         */
        public ArrayList<InspectionBase> Value;

    }


    /**
     * Closes inspections
     */
    public static class Close {

        /**
         * A list of InspectionIds
         */
        public ArrayList<Integer> InspectionIds;

    }

    /**
     * Close takes only the id list, and Value again lists InspectionBase records.
     */
    public static class CloseResponse extends CoreResponseBase {

        /**
         * Array of Inspection records
         */
        public ArrayList<InspectionBase> Value;

    }

    /**
     * Creates a new inspection record
     */
    public static class Create {

        /**
         * Same Integer type as InspTemplateId on InspectionBase and InspTemplateBase.
         */
        public Integer InspTemplateId;

        /**
         * EntityType is a String kept beside a WorkOrderEntity object, and the two are independent
         * nullable fields.
         */
        public String EntityType;
        public WorkOrderEntity Entity;

        /**
         * Address has no field of the same name on InspectionBase, while StreetName, MapPage,
         * TileNo, Shop and District do.
         */
        public String Address;
        public String StreetName;
        public String MapPage;
        public String TileNo;
        public String Shop;
        public String District;

        /**
         * Coordinates as boxed Double; InspectionBase stores them as InspX and InspY.
         */
        public Double X;
        public Double Y;

        /**
         * The five date, five numeric and ten text slots below match InspectionBase's Date1–Date5,
         * Num1–Num5 and Text1–Text10.
         */
        public Date Date1;
        public Date Date2;
        public Date Date3;
        public Date Date4;
        public Date Date5;

        public Double Num1;
        public Double Num2;
        public Double Num3;
        public Double Num4;
        public Double Num5;

        public String Text1;
        public String Text2;
        public String Text3;
        public String Text4;
        public String Text5;
        public String Text6;
        public String Text7;
        public String Text8;
        public String Text9;
        public String Text10;
    }

    /**
     * Value holds a single InspectionBase.
     */
    public static class CreateResponse extends CoreResponseBase {

        public InspectionBase Value;

    }

    /**
     * Creates an inspection from a service request
     */
    public static class CreateFromServiceRequest {

        /**
         * Same template and entity fields as Create, but without the address and coordinate
         * fields.
         */
        public Integer InspTemplateId;

        public String EntityType;
        public WorkOrderEntity Entity;

        /**
         * Integer, the same type as RequestId on InspectionBase.
         */
        public Integer RequestId;

        public Date Date1;
        public Date Date2;
        public Date Date3;
        public Date Date4;
        public Date Date5;

        public Double Num1;
        public Double Num2;
        public Double Num3;
        public Double Num4;
        public Double Num5;

        public String Text1;
        public String Text2;
        public String Text3;
        public String Text4;
        public String Text5;
        public String Text6;
        public String Text7;
        public String Text8;
        public String Text9;
        public String Text10;
    }

    public static class CreateFromServiceRequestResponse extends CoreResponseBase {

        public InspectionBase Value;
    }

    /**
     * Creates an inspection from a work order
     */
    public static class CreateFromWorkOrder {

        /**
         * Mirrors CreateFromServiceRequest but takes a String WorkOrderId in place of an Integer
         * RequestId.
         */
        public Integer InspTemplateId;

        public String EntityType;
        public WorkOrderEntity Entity;

        public String WorkOrderId;

        public Date Date1;
        public Date Date2;
        public Date Date3;
        public Date Date4;
        public Date Date5;

        public Double Num1;
        public Double Num2;
        public Double Num3;
        public Double Num4;
        public Double Num5;

        public String Text1;
        public String Text2;
        public String Text3;
        public String Text4;
        public String Text5;
        public String Text6;
        public String Text7;
        public String Text8;
        public String Text9;
        public String Text10;

        /**
         * The only field with no counterpart in the other two create requests; InspectionBase
         * names its projected start PrjStartDate.
         */
        public Date ProjectedStartDate;
    }

    public static class CreateFromWorkOrderResponse extends CoreResponseBase {

        public InspectionBase Value;
    }


    /**
     * Gets a list of District dropdown values
     */
    public static class Districts {
        // empty payload
    }

    /**
     * Dropdown replies share one shape: Value is a list of CodeDesc, each with Code, Description,
     * CodeType and IsActive.
     */
    public static class DistrictsResponse extends CoreResponseBase {

        /**
         * Array of CodeDesc records
         */
        public ArrayList<CodeDesc> Value;
    }


    /**
     * Moves and inspection record location
     */
    public static class Move {

        /**
         * The new position is given through the X, Y, WKT and WKID fields, each nullable and
         * unchecked in this class.
         */
        public Integer InspectionId;

        public Double X;
        public Double Y;
        public String WKT;
        public Integer WKID;

    }

    /**
     * Value returns a GISPoint with X, Y and an untyped Tag, not an InspectionBase.
     */
    public static class MoveResponse extends CoreResponseBase {

        public GISPoint Value;

    }

    /**
     * Gets list of work order priority dropdown values
     */
    public static class Priorities {

        // empty payload
    }

    /**
     * Same CodeDesc list shape as DistrictsResponse.
     */
    public static class PrioritiesResponse extends CoreResponseBase {

        /**
         * Array of CodeDesc records
         */
        public ArrayList<CodeDesc> Value;
    }

    /**
     * Gets the metadata information of an inspection
     */
    public static class QA {

        /**
         * Keyed by template id, not by inspection id.
         */
        public Integer InspTemplateId;
    }

    /**
     * Value holds an InspTemplateQA: a BranchingModel flag plus lists of InspTempQuestion and
     * InspQuestAnswer.
     */
    public static class QAResponse extends CoreResponseBase {

        /**
         * QA Template Inspection
         */
        public InspTemplateQA Value;
    }

    /**
     * Gets a list of Resolution dropdown values
     */
    public static class Resolutions {

        // empty payload
    }

    /**
     * Same CodeDesc list shape as the other dropdown replies.
     */
    public static class ResolutionsResponse extends CoreResponseBase {

        /**
         * Array of CodeDesc records
         */
        public ArrayList<CodeDesc> Value;
    }

    /**
     * Searches inspection records for the specified search parameters
     */
    public static class Search {

        /**
         * Search filters: list fields hold several candidate values each, and the Booleans are
         * boxed so each has a null state besides true and false.
         */
        public ArrayList<Integer> InspectionIds;
        /**
         * Bounding rectangle with Double XMin, XMax, YMin and YMax.
         */
        public GISExtent Extent;
        public String EntityType;
        public ArrayList<String> EntityUids;
        public ArrayList<String> Status;

        /**
         * Text1–Text10 are String lists here, while Create and Update take one String per slot.
         */
        public ArrayList<String> Text1;
        public ArrayList<String> Text2;
        public ArrayList<String> Text3;
        public ArrayList<String> Text4;
        public ArrayList<String> Text5;
        public ArrayList<String> Text6;
        public ArrayList<String> Text7;
        public ArrayList<String> Text8;
        public ArrayList<String> Text9;
        public ArrayList<String> Text10;

        /**
         * SubmitTo and InspectedBy are Integer lists here; Update takes one Integer for each,
         * while InspectionBase stores InspectedBy as a String.
         */
        public ArrayList<Integer> SubmitTo;
        public Boolean Closed;
        public Boolean Canceled;
        public Boolean InspectionDateIsNull;

        public ArrayList<Integer> InspectedBy;
        /**
         * Boxed Integer with no default or range check in this class.
         */
        public Integer MaxResults;

    }

    /**
     * Value holds inspection ids as Integers, the same type that ByIds.InspectionIds takes.
     */
    public static class SearchResponse extends CoreResponseBase {

        /**
         * Array of inspection IDs
         */
        public ArrayList<Integer> Value;
    }

    /**
     * Gets a list of shop dropdown values
     */
    public static class Shops {

        // empty payload
    }

    /**
     * Same CodeDesc list shape as the other dropdown replies.
     */
    public static class ShopsResponse extends CoreResponseBase {

        /**
         * Array of CodeDesc records
         */
        public ArrayList<CodeDesc> Value;
    }

    /**
     * Gets a list of status dropdown values
     */
    public static class Statuses {

        // empty payload
    }

    public static class StatusesResponse extends CoreResponseBase {

        /**
         * Array of CodeDesc records
         */
        public ArrayList<CodeDesc> Value;
    }

    /**
     * Updates an inspection record
     */
    public static class Update {

        /**
         * Several names differ from InspectionBase: InspectionDate, ActualFinishDate, SubmitTo,
         * ProjectedStartDate and ProjectedFinishDate sit where InspectionBase has InspDate,
         * ActFinishDate, SubmitToEmployeeSid, PrjStartDate and PrjFinishDate.
         */
        public Integer InspectionId;
        public Integer RequestId;
        public Date InspectionDate;
        public Date ActualFinishDate;

        public String Status;
        public String Priority;
        public Integer SubmitTo;

        public String Shop;
        public String District;
        public String StreetName;
        public String MapPage;
        public String TileNo;
        public String WorkOrderId;
        public String Location;

        public String RepairsMade;
        public String ForemanRecomnd;
        public Double CondRating;
        public Integer CondScore;

        public String ObservationSum;
        public String Resolution;
        /**
         * BigDecimal, the same type as Effort on InspectionBase.
         */
        public BigDecimal Effort;

        public Integer InspectedBy;
        /**
         * CycleFrom, CycleType and CycleIntervalUnit are Strings here but Integers on
         * InspectionBase, while CycleIntervalNum is Integer in both.
         */
        public String CycleFrom;
        public String CycleType;
        public Integer CycleIntervalNum;
        public String CycleIntervalUnit;
        /**
         * Boxed Boolean with no counterpart on InspectionBase.
         */
        public Boolean SuppressCycle;
        public Date FromDate;
        public Date ProjectedStartDate;
        public Date ProjectedFinishDate;

        public String Text1;
        public String Text2;
        public String Text3;
        public String Text4;
        public String Text5;
        public String Text6;
        public String Text7;
        public String Text8;
        public String Text9;
        public String Text10;

        public Double Num1;
        public Double Num2;
        public Double Num3;
        public Double Num4;
        public Double Num5;
        public Date Date1;
        public Date Date2;
        public Date Date3;
        public Date Date4;
        public Date Date5;

        /**
         * List of InspectionAnswer, the same element type that AnswersResponse returns.
         */
        public ArrayList<InspectionAnswer> Answers;

    }

    /**
     * Value holds a single InspectionBase.
     */
    public static class UpdateResponse extends CoreResponseBase {

        public InspectionBase Value;

    }

    /**
     * Gets inspection templates
     */
    public static class Templates {

        /**
         * Template filters: a list of template ids and an entity type String, both nullable.
         */
        public ArrayList<Integer> TemplateIds;
        public String EntityType;
    }

    /**
     * Value lists InspTemplateBase records, which include cycle and rating settings.
     */
    public static class TemplatesResponse extends CoreResponseBase {

        /**
         * The inspection template array
         */
        public ArrayList<InspTemplateBase> Value;
    }

}
