/*
 * Groups the request and response shapes for work order operations as static nested classes that
 * hold only public fields, with no methods or logic. Request classes carry IDs, filters or field
 * values. Each class ending in Response extends CoreResponseBase and adds at most one field,
 * Value, whose type ranges from a list of Strings to whole WorkOrderBase records, maps, a template
 * or a point. The shapes reuse WorkOrderBase, WorkOrderEntity, WOCustField, WOTemplateBase and
 * WOTemplateName, so a field added there shows up in every response that carries them. No class
 * here enforces required fields.
 */
package com.pelnetix.core;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * Acts only as a namespace with no state of its own, so each type is named as WorkOrderService
 * plus the nested name.
 */
public class WorkOrderService
{
    /**
     * Takes a single ID, and ByIdResponse holds a single WorkOrderBase rather than a list.
     */
    public static class ById
    {
        public String WorkOrderId;
    };
    /**
     * The list form of ById; ByIdsResponse holds a list of WorkOrderBase records.
     */
    public static class ByIds
    {
        public ArrayList<String> WorkOrderIds;
    }
    /**
     * Each filter is a boxed type or a list, so any filter can be left null. The Boolean filters
     * therefore have three states, true, false or null, rather than two. SearchResponse holds only
     * a list of Strings, not WorkOrderBase records.
     */
    public static class Search
    {
        public Boolean Canceled;
        public Boolean Closed;
        public GISExtent Extent;
        public ArrayList<Integer> DomainIds;
        public ArrayList<String> WorkOrderIds;
        public ArrayList<String> EntityUids;
        public String EntityType;
        /**
         * SubmitTo and TaskAssignedTo are lists of Integers, while WorkOrderBase holds SubmitTo as
         * a single String.
         */
        public ArrayList<Integer> SubmitTo;
        public ArrayList<String> WOTemplateIds;
        public ArrayList<String> Status;
        public Integer MaxResults;
        /**
         * These two flags test task finish dates and work order finish dates separately; leaving
         * one null is not the same as setting it to false.
         */
        public Boolean TaskActualFinishDateIsNull;
        public Boolean ActualFinishDateIsNull;
        public ArrayList<Integer> TaskAssignedTo;
        public ArrayList<String> TaskStatus;
    }
    /**
     * Values for a new work order. ExpenseType and Stage are Strings here, whereas WorkOrderBase
     * and WOTemplateBase hold them as Integers and WOExpenseType and WOStage define int constants,
     * so a caller sends the text form.
     */
    public static class Create
    {
        /**
         * Keys are Integers, the same type as WOCustField.CustFieldId. Every value is a String,
         * matching WOCustField.CustFieldValue, even for fields whose bounds are Doubles.
         */
        public Map<Integer, String> CustomFieldValues;
        public String WOTemplateId;
        public String Priority;
        public String Status;
        /**
         * SubmitTo, Supervisor and RequestedBy are Integers here, while WorkOrderBase returns them
         * as Strings.
         */
        public Integer SubmitTo;
        public Integer Supervisor;
        public String ExpenseType;
        public String Stage;
        public String Shop;
        public Date ProjectedStartDate;
        public Boolean Reactive;
        public Date Date1;
        public Date Date2;
        public Date Date3;
        public Date Date4;
        public Date Date5;
        public Integer RequestedBy;
        public String District;
        public String Address;
        public String TileNo;
        public String StreetName;
        public String MapPage;
        public String Location;
        public String City;
        public String Zip;
        public Double X;
        public Double Y;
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
        public String Text11;
        public String Text12;
        public String Text13;
        public String Text14;
        public String Text15;
        public String Text16;
        public String Text17;
        public String Text18;
        public String Text19;
        public String Text20;
        public Double Num1;
        public Double Num2;
        public Double Num3;
        public Double Num4;
        public Double Num5;
        /**
         * Carries full WorkOrderEntity records, unlike AddEntities, which takes only EntityUids
         * under one EntityType.
         */
        public ArrayList<WorkOrderEntity> Entities;
        public Boolean GroupEntities;
        public String EntityType;
        public String Comments;
        public String Instructions;
    }
    /**
     * Has the same fields as Create, apart from WorkOrderId at the front and no Shop, District,
     * TileNo, StreetName, MapPage, City, Zip, X or Y. The create classes share no base type, so a
     * field added to one does not reach the others.
     */
    public static class CreateFromParent
    {
        public String WorkOrderId;
        public Map<Integer, String> CustomFieldValues;
        public String WOTemplateId;
        public String Priority;
        public String Status;
        public Integer SubmitTo;
        public Integer Supervisor;
        public String ExpenseType;
        public String Stage;
        public Date ProjectedStartDate;
        public Boolean Reactive;
        public Date Date1;
        public Date Date2;
        public Date Date3;
        public Date Date4;
        public Date Date5;
        public Integer RequestedBy;
        public String Address;
        public String Location;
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
        public String Text11;
        public String Text12;
        public String Text13;
        public String Text14;
        public String Text15;
        public String Text16;
        public String Text17;
        public String Text18;
        public String Text19;
        public String Text20;
        public Double Num1;
        public Double Num2;
        public Double Num3;
        public Double Num4;
        public Double Num5;
        public ArrayList<WorkOrderEntity> Entities;
        public Boolean GroupEntities;
        public String EntityType;
        public String Comments;
        public String Instructions;
    }
    /**
     * Has the same field set as CreateFromParent, with an Integer InspectionId in place of
     * WorkOrderId.
     */
    public static class CreateFromInspection
    {
        public Integer InspectionId;
        public Map<Integer, String> CustomFieldValues;
        public String WOTemplateId;
        public String Priority;
        public String Status;
        public Integer SubmitTo;
        public Integer Supervisor;
        public String ExpenseType;
        public String Stage;
        public Date ProjectedStartDate;
        public Boolean Reactive;
        public Date Date1;
        public Date Date2;
        public Date Date3;
        public Date Date4;
        public Date Date5;
        public Integer RequestedBy;
        public String Address;
        public String Location;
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
        public String Text11;
        public String Text12;
        public String Text13;
        public String Text14;
        public String Text15;
        public String Text16;
        public String Text17;
        public String Text18;
        public String Text19;
        public String Text20;
        public Double Num1;
        public Double Num2;
        public Double Num3;
        public Double Num4;
        public Double Num5;
        public ArrayList<WorkOrderEntity> Entities;
        public Boolean GroupEntities;
        public String EntityType;
        public String Comments;
        public String Instructions;
    }
    /**
     * Has the same field set as CreateFromParent, with an Integer RequestId in place of
     * WorkOrderId. Only the order of Address, Instructions and Comments differs.
     */
    public static class CreateFromServiceRequest
    {
        public Integer RequestId;
        public Map<Integer, String> CustomFieldValues;
        public String WOTemplateId;
        public String Priority;
        public String Status;
        public Integer SubmitTo;
        public Integer Supervisor;
        public String ExpenseType;
        public String Stage;
        public Date ProjectedStartDate;
        public Boolean Reactive;
        public Date Date1;
        public Date Date2;
        public Date Date3;
        public Date Date4;
        public Date Date5;
        public Integer RequestedBy;
        public String Location;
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
        public String Text11;
        public String Text12;
        public String Text13;
        public String Text14;
        public String Text15;
        public String Text16;
        public String Text17;
        public String Text18;
        public String Text19;
        public String Text20;
        public Double Num1;
        public Double Num2;
        public Double Num3;
        public Double Num4;
        public Double Num5;
        public String Address;
        public ArrayList<WorkOrderEntity> Entities;
        public Boolean GroupEntities;
        public String EntityType;
        public String Instructions;
        public String Comments;
    }
    /**
     * AddCommentsResponse adds nothing to CoreResponseBase, so this call returns no Value.
     */
    public static class AddComments { public String WorkOrderId; public String Comments; }
    /**
     * Entities are named only by EntityUids under a single EntityType, so entities of different
     * types take separate requests. UpdateXY, like every Boolean here, can also be null.
     */
    public static class AddEntities { public String WorkOrderId; public ArrayList<String> EntityUids; public String EntityType; public Boolean UpdateXY; }
    /**
     * Takes a list of IDs, and CloseResponse returns a list of WorkOrderBase records.
     */
    public static class Close { public ArrayList<String> WorkOrderIds; }
    /**
     * Mirrors AddEntities field for field, and RemoveEntitiesResponse likewise returns a list of
     * Strings.
     */
    public static class RemoveEntities { public String WorkOrderId; public ArrayList<String> EntityUids; public String EntityType; public Boolean UpdateXY; };
    /**
     * Has the same shape as Close; ReOpenResponse also returns a list of WorkOrderBase records.
     */
    public static class ReOpen { public ArrayList<String> WorkOrderIds; }
    /**
     * One DateCancelled and one CancelReason go with every listed ID. There is no CancelledBy
     * field, although WorkOrderBase has one.
     */
    public static class Cancel { public ArrayList<String> WorkOrderIds; public Date DateCancelled; public String CancelReason; }
    /**
     * Every field is a reference type, so null stays apart from an explicit value, yet nothing in
     * this class marks which fields a caller means to change. Several names differ from
     * WorkOrderBase: Reactive against IsReactive, Account against AcctNum, ProjectedFinishDate
     * against ProjFinishDate, and UnitsAccomplishedDescription against UnitsAccompDesc. Code that
     * copies between the two classes therefore cannot rely on matching names.
     */
    public static class Update
    {
        public String WorkOrderId, Address, AssetGroup, Description, Location, Priority, Stage, Status, StreetName, TileNo;
        /**
         * InitiatedBy, RequestedBy, Supervisor and SubmitTo are Integers here but Strings in
         * WorkOrderBase. WorkOrderBase has no Project field, only ProjectName and ProjectSid.
         */
        public Integer InitiatedBy, PrimaryContractId, Project, RequestedBy, Supervisor, SubmitTo;
        public Boolean Reactive, LegalBillable, ContrBillable;
        public Date Date1, Date2, Date3, Date4, Date5;
        public Date FromDate, InitiateDate;
        /**
         * An Integer here, while WorkOrderBase has only a String named WorkCompletedBy.
         */
        public Integer CompletedBy;
        public Map<Integer, String> CustomFieldValues;
        public Boolean SuppressCycle;
        public Boolean UpdateMap;
        public Boolean UnitsAccompDescLock;
        public Date DatePrinted;
        public Date DateToBePrinted;
        public Date DateSubmitTo;
        public Date ActualStartDate;
        public Date ActualFinishDate;
        public Date ProjectedFinishDate;
        public Date ProjectedStartDate;
        public Date ScheduleDate;
        /**
         * A String here, as in Create, but an Integer in WorkOrderBase.
         */
        public String ExpenseType;
        public Date DateSubmitToOpen;
        /**
         * An Integer here but a String in WorkOrderBase.
         */
        public Integer SubmitToOpenBy;
        public BigDecimal Effort;
        public String UnitsAccomplishedDescription;
        public String MapPage;
        public String Account;
        /**
         * CycleFrom, CycleType and CycleIntervalUnit are Strings here and Integers in
         * WorkOrderBase and WOTemplateBase; CycleIntervalNum stays an Integer.
         */
        public String CycleFrom;
        public String CycleType;
        public Integer CycleIntervalNum;
        public String CycleIntervalUnit;
        public String ApplyToEntity;
        public String ContractWOId;
        public Integer ContractorSid;
        public String District;
        public String SourceWOId;
        public String Resolution;
        public String Shop;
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
        public String Text11;
        public String Text12;
        public String Text13;
        public String Text14;
        public String Text15;
        public String Text16;
        public String Text17;
        public String Text18;
        public String Text19;
        public String Text20;
        public Double UnitsAccomplished;
        public Double Num1;
        public Double Num2;
        public Double Num3;
        public Double Num4;
        public Double Num5;
        public String WOTemplateId;
        public String WOCategory;
    }
    /**
     * Names one entity by three keys. UpdateEntityResponse returns one WorkOrderEntity, whose flag
     * is named WorkCompleted rather than WorkComplete.
     */
    public static class UpdateEntity { public String WorkOrderId; public String EntityType; public String EntityUid; public Boolean WorkComplete; }
    /**
     * One SubmitTo and one DateOpened apply to every listed ID. The response maps String keys to
     * Booleans, so it can report one outcome per key instead of one for the batch.
     */
    public static class UpdateSubmitToOpenBy { public ArrayList<String> WorkOrderIds; public Integer SubmitTo; public Date DateOpened; }
    /**
     * CategoryId is an Integer, the same type as WOCustField.CategoryId and
     * WorkOrderBase.WOCustFieldCatId. The response returns a list of WorkOrderBase records.
     */
    public static class ChangeCustomFieldCategory { public Integer CategoryId; public ArrayList<String> WorkOrderIds; }
    /**
     * Takes a list of IDs; its response is a Map from String to String rather than a list.
     */
    public static class InstructionsByWorkOrderIds { public ArrayList<String> WorkOrderIds; }
    public static class CommentsByWorkOrderIds { public ArrayList<String> WorkOrderIds; }
    /**
     * CustomFieldsResponse maps each String key to its own list of WOCustField entries.
     */
    public static class CustomFields { public ArrayList<String> WorkOrderIds; }
    public static class SearchResponse extends CoreResponseBase { public ArrayList<String> Value; }
    public static class ByIdsResponse extends CoreResponseBase { public ArrayList<WorkOrderBase> Value; }
    public static class ByIdResponse extends CoreResponseBase { public WorkOrderBase Value; }
    /**
     * This and the three other create responses each return a list of WorkOrderBase records, even
     * though each request describes one work order.
     */
    public static class CreateResponse extends CoreResponseBase { public ArrayList<WorkOrderBase> Value; }
    public static class CreateFromParentResponse extends CoreResponseBase { public ArrayList<WorkOrderBase> Value; }
    public static class CreateFromInspectionResponse extends CoreResponseBase { public ArrayList<WorkOrderBase> Value; }
    public static class CreateFromServiceRequestResponse extends CoreResponseBase { public ArrayList<WorkOrderBase> Value; }
    public static class AddCommentsResponse extends CoreResponseBase { }
    public static class AddEntitiesResponse extends CoreResponseBase { public ArrayList<String> Value; }
    public static class CloseResponse extends CoreResponseBase { public ArrayList<WorkOrderBase> Value; }
    public static class ReOpenResponse extends CoreResponseBase { public ArrayList<WorkOrderBase> Value; }
    public static class CancelResponse extends CoreResponseBase { public ArrayList<WorkOrderBase> Value; }
    public static class UpdateResponse extends CoreResponseBase { public WorkOrderBase Value; }
    public static class UpdateEntityResponse extends CoreResponseBase { public WorkOrderEntity Value; }
    public static class EntitiesResponse extends CoreResponseBase { public ArrayList<WorkOrderEntity> Value; }
    public static class UpdateSubmitToOpenByResponse extends CoreResponseBase { public Map<String, Boolean> Value; }
    public static class CustomFieldsResponse extends CoreResponseBase { public Map<String, ArrayList<WOCustField>> Value; }
    public static class CommentsResponse extends CoreResponseBase { public String Value;  }
    public static class ChangeCustomFieldCategoryResponse extends CoreResponseBase { public ArrayList<WorkOrderBase> Value; }
    public static class InstructionsByWorkOrderIdsResponse extends CoreResponseBase { public Map<String, String> Value; }
    public static class CommentsByWorkOrderIdsResponse extends CoreResponseBase { public Map<String, String> Value; }
    public static class CategoriesResponse extends CoreResponseBase { public ArrayList<CodeDesc> Value; }
    public static class RemoveEntitiesResponse extends CoreResponseBase { public ArrayList<String> Value; }
    public static class StatusesResponse extends CoreResponseBase { public ArrayList<CodeDesc> Value; }
    /**
     * Categories and Statuses carry no fields; their responses are lists of CodeDesc.
     */
    public static class Categories { }
    public static class Statuses { }
    public static class Template { public String WOTemplateId; }
    public static class TemplateResponse extends CoreResponseBase { public WOTemplateBase Value; }
    /**
     * Its response lists CategoryCustField entries, whereas CustomFields returns WOCustField
     * entries keyed by String.
     */
    public static class TemplateCustomFields { public String WOTemplateId; }
    public static class TemplateCustomFieldsResponse extends CoreResponseBase { public ArrayList<CategoryCustField> Value; }
    /**
     * Has three filters, each of which may be null. TemplatesResponse returns WOTemplateName
     * summaries, not full WOTemplateBase records; those come from Template.
     */
    public static class Templates { public String EntityType; public String Category; public ArrayList<String> WOTemplateIds; }
    public static class TemplatesResponse extends CoreResponseBase { public ArrayList<WOTemplateName> Value; }
    /**
     * Takes one ID. CommentsResponse holds a single String, where CommentsByWorkOrderIdsResponse
     * holds a Map of Strings.
     */
    public static class Comments { public String WorkOrderId; }
    /**
     * Carries an X and Y pair and a WKT string side by side, together with WKID. MoveResponse
     * returns a GISPoint.
     */
    public static class Move { public String WorkOrderId; public Integer WKID; public Double X; public Double Y; public String WKT; }
    public static class MoveResponse extends CoreResponseBase { public GISPoint Value; }
    /**
     * Carries both a single WorkOrderId and a list of WorkOrderIds; EntitiesResponse returns one
     * flat list of WorkOrderEntity records.
     */
    public static class Entities
    {
        public String WorkOrderId;
        public ArrayList<String> WorkOrderIds;
    }
}
