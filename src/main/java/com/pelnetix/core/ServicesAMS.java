/*
 * Declares one typed operation per request class, grouped under method names that mirror the
 * classes holding the request and response types, such as Attachments, Codes, WorkOrder and the
 * others below. Each call pairs a request type nested in a *Service class with the response type
 * nested in the same class, so Java overload resolution on the request argument's static type
 * picks the operation. Two setters take an AuthToken and a URL, but the interface itself sets no
 * order between them and the other calls. File arguments go with the attachment add and download
 * requests, and three download overloads have an asynchronous form that returns a handle.
 */
package com.pelnetix.core;

import com.pelnetix.core.Custom.AsyncRequestHandle;
import com.pelnetix.core.Custom.FileDownloadAsyncResponseHandler;

import java.io.File;
import java.net.URL;

/**
 * Every implementing class must supply every overload below, so adding an abstract method here
 * breaks all implementers unless it is given a default body. Overloads sharing a name cannot
 * differ only by return type, so each request class in a group must be distinct.
 */
public interface ServicesAMS {

    /**
     * No getter is declared, so a token set through this type cannot be read back through it, and
     * nothing here says whether a later call replaces an earlier token.
     */
    void setToken(AuthToken authToken);

    /**
     * The parameter is a java.net.URL, not a String, so malformed text is rejected when the URL is
     * constructed, before it ever reaches an implementation.
     */
    void setUrl(URL url);

    /**
     * The add overloads are the only Attachments calls whose request comes with a File as the
     * second argument. They differ from the download-with-File overloads only by the request's
     * type, so the request argument alone decides whether the File is sent or written.
     */
    AttachmentsService.AddInspectionAttachmentResponse Attachments(AttachmentsService.AddInspectionAttachment request, File file);

    AttachmentsService.AddRequestAttachmentResponse Attachments(AttachmentsService.AddRequestAttachment request, File file);

    AttachmentsService.AddWorkOrderAttachmentResponse Attachments(AttachmentsService.AddWorkOrderAttachment request, File file);

    /**
     * Delete overloads take only the request, with no File, and return the matching
     * Delete*Response type.
     */
    AttachmentsService.DeleteInspectionAttachmentsResponse Attachments(AttachmentsService.DeleteInspectionAttachments request);

    AttachmentsService.DeleteRequestAttachmentsResponse Attachments(AttachmentsService.DeleteRequestAttachments request);

    AttachmentsService.DeleteWorkOrderAttachmentsResponse Attachments(AttachmentsService.DeleteWorkOrderAttachments request);

    /**
     * These two-argument download forms return the response directly. The three-argument forms
     * further down take the same request and File and add a handler, so the argument count selects
     * the blocking or asynchronous form.
     */
    AttachmentsService.DownloadInspectionAttachmentResponse Attachments(AttachmentsService.DownloadInspectionAttachment request, File file);

    AttachmentsService.DownloadRequestAttachmentResponse Attachments(AttachmentsService.DownloadRequestAttachment request, File file);

    AttachmentsService.DownloadWorkOrderAttachmentResponse Attachments(AttachmentsService.DownloadWorkOrderAttachment request, File file);

    /**
     * By-id and list lookups for the three attachment owners (inspection, request, work order)
     * follow the same one-request, one-response pairing. Passing a bare null here would not
     * compile, because every single-argument Attachments overload matches it.
     */
    AttachmentsService.InspectionAttachmentByIdResponse Attachments(AttachmentsService.InspectionAttachmentById request);

    AttachmentsService.InspectionAttachmentsResponse Attachments(AttachmentsService.InspectionAttachments request);

    AttachmentsService.RequestAttachmentByIdResponse Attachments(AttachmentsService.RequestAttachmentById request);

    AttachmentsService.RequestAttachmentsResponse Attachments(AttachmentsService.RequestAttachments request);

    AttachmentsService.WorkOrderAttachmentByIdResponse Attachments(AttachmentsService.WorkOrderAttachmentById request);

    AttachmentsService.WorkOrderAttachmentsResponse Attachments(AttachmentsService.WorkOrderAttachments request);

    /**
     * Instead of a DownloadInspectionAttachmentResponse, the caller gets an AsyncRequestHandle
     * back. Whatever the download produces can only reach the caller through the
     * FileDownloadAsyncResponseHandler argument, since no response object is returned.
     */
    AsyncRequestHandle Attachments(AttachmentsService.DownloadInspectionAttachment request, File file, FileDownloadAsyncResponseHandler fileDownloadAsyncResponseHandler);

    /**
     * Same asynchronous shape as the inspection download, selected by the
     * DownloadRequestAttachment request type.
     */
    AsyncRequestHandle Attachments(AttachmentsService.DownloadRequestAttachment request, File file, FileDownloadAsyncResponseHandler fileDownloadAsyncResponseHandler);

    /**
     * The work-order download is the last of the three asynchronous forms. No asynchronous form is
     * declared for add, delete or lookup requests.
     */
    AsyncRequestHandle Attachments(AttachmentsService.DownloadWorkOrderAttachment request, File file, FileDownloadAsyncResponseHandler fileDownloadAsyncResponseHandler);

    /**
     * Codes overloads are written with fully qualified names but resolve the same way as the
     * others. The request's static type picks the overload, so a variable declared with a wider
     * type than CodesService.All, for example, will not match.
     */
    com.pelnetix.core.CodesService.AllCCTVCodeDescScoreResponse Codes(com.pelnetix.core.CodesService.AllCCTVCodeDescScore request);

    com.pelnetix.core.CodesService.AllDescScoreResponse Codes(com.pelnetix.core.CodesService.AllDescScore request);

    com.pelnetix.core.CodesService.AllResponse Codes(com.pelnetix.core.CodesService.All request);

    com.pelnetix.core.CodesService.ByCodeTypeResponse Codes(com.pelnetix.core.CodesService.ByCodeType request);

    com.pelnetix.core.CodesService.ImportCCTVCodeDescScoreResponse Codes(com.pelnetix.core.CodesService.ImportCCTVCodeDescScore request);

    com.pelnetix.core.CodesService.ImportDescScoreResponse Codes(com.pelnetix.core.CodesService.ImportDescScore request);

    com.pelnetix.core.CodesService.ImportResponse Codes(com.pelnetix.core.CodesService.Import request);

    /**
     * Crew lookups by employee, by ids, and for the crew's employees, equipment and material, each
     * with its own response type.
     */
    com.pelnetix.core.CrewService.ByEmployeeResponse Crew(com.pelnetix.core.CrewService.ByEmployee request);

    com.pelnetix.core.CrewService.ByIdsResponse Crew(com.pelnetix.core.CrewService.ByIds request);

    com.pelnetix.core.CrewService.EmployeesResponse Crew(com.pelnetix.core.CrewService.Employees request);

    com.pelnetix.core.CrewService.EquipmentResponse Crew(com.pelnetix.core.CrewService.Equipment request);

    com.pelnetix.core.CrewService.MaterialResponse Crew(com.pelnetix.core.CrewService.Material request);

    /**
     * Employee has the All, ById and ByIds trio, the same trio Equipment has below.
     */
    EmployeeService.AllResponse Employee(EmployeeService.All request);

    EmployeeService.ByIdResponse Employee(EmployeeService.ById request);

    EmployeeService.ByIdsResponse Employee(EmployeeService.ByIds request);

    /**
     * Same All, ById and ByIds pattern as Employee, using the EquipmentService nested types.
     */
    EquipmentService.AllResponse Equipment(EquipmentService.All request);

    EquipmentService.ByIdResponse Equipment(EquipmentService.ById request);

    EquipmentService.ByIdsResponse Equipment(EquipmentService.ByIds request);

    /**
     * EquipmentCost declares add, delete and list operations for work-order costs only. It has no
     * request-cost variant, unlike LaborCost.
     */
    EquipmentCostService.AddWorkOrderCostsResponse EquipmentCost(EquipmentCostService.AddWorkOrderCosts request);

    EquipmentCostService.DeleteWorkOrderCostsResponse EquipmentCost(EquipmentCostService.DeleteWorkOrderCosts request);

    EquipmentCostService.WorkOrderCostsByWorkOrderResponse EquipmentCost(EquipmentCostService.WorkOrderCostsByWorkOrder request);

    /**
     * Inspection is a large group. It mixes lookups (Answers, ById, ByIds, ByWorkOrderIds, Search)
     * with state changes (Cancel, Close, Create, Move, Update) and reference lists such as
     * Districts and Priorities, all told apart only by request type.
     */
    InspectionService.AnswersResponse Inspection(InspectionService.Answers request);

    InspectionService.ByIdResponse Inspection(InspectionService.ById request);

    InspectionService.ByIdsResponse Inspection(InspectionService.ByIds request);

    InspectionService.ByWorkOrderIdsResponse Inspection(InspectionService.ByWorkOrderIds request);

    InspectionService.CancelResponse Inspection(InspectionService.Cancel request);

    InspectionService.CloseResponse Inspection(InspectionService.Close request);

    /**
     * Three creation paths are declared: from a service request, from a work order, and the plain
     * Create below. Each has its own response type, so callers cannot treat them interchangeably
     * without converting.
     */
    InspectionService.CreateFromServiceRequestResponse Inspection(InspectionService.CreateFromServiceRequest request);

    InspectionService.CreateFromWorkOrderResponse Inspection(InspectionService.CreateFromWorkOrder request);

    InspectionService.CreateResponse Inspection(InspectionService.Create request);

    InspectionService.DistrictsResponse Inspection(InspectionService.Districts request);

    InspectionService.MoveResponse Inspection(InspectionService.Move request);

    InspectionService.PrioritiesResponse Inspection(InspectionService.Priorities request);

    InspectionService.QAResponse Inspection(InspectionService.QA request);

    InspectionService.ResolutionsResponse Inspection(InspectionService.Resolutions request);

    InspectionService.SearchResponse Inspection(InspectionService.Search request);

    InspectionService.ShopsResponse Inspection(InspectionService.Shops request);

    InspectionService.StatusesResponse Inspection(InspectionService.Statuses request);

    InspectionService.TemplatesResponse Inspection(InspectionService.Templates request);

    InspectionService.UpdateResponse Inspection(InspectionService.Update request);

    /**
     * LaborCost is the only cost group with request-cost operations (AddRequestCosts,
     * DeleteRequestCosts, RequestCostsByRequest) alongside the work-order ones. It also has the
     * CostCodes and JobCodes lookups.
     */
    LaborCostService.AddRequestCostsResponse LaborCost(LaborCostService.AddRequestCosts request);

    LaborCostService.AddWorkOrderCostsResponse LaborCost(LaborCostService.AddWorkOrderCosts request);

    LaborCostService.CostCodesResponse LaborCost(LaborCostService.CostCodes request);

    LaborCostService.DeleteRequestCostsResponse LaborCost(LaborCostService.DeleteRequestCosts request);

    LaborCostService.DeleteWorkOrderCostsResponse LaborCost(LaborCostService.DeleteWorkOrderCosts request);

    LaborCostService.JobCodesResponse LaborCost(LaborCostService.JobCodes request);

    LaborCostService.RequestCostsByRequestResponse LaborCost(LaborCostService.RequestCostsByRequest request);

    LaborCostService.WorkOrderCostsByWorkOrderResponse LaborCost(LaborCostService.WorkOrderCostsByWorkOrder request);

    /**
     * Material adds ByStoreroom to the All, ById and ByIds trio used by Employee and Equipment.
     */
    MaterialService.AllResponse Material(MaterialService.All request);

    MaterialService.ByIdResponse Material(MaterialService.ById request);

    MaterialService.ByIdsResponse Material(MaterialService.ByIds request);

    MaterialService.ByStoreroomResponse Material(MaterialService.ByStoreroom request);

    /**
     * MaterialCost mirrors EquipmentCost: add, delete and list for work-order costs, with no
     * request-cost variant.
     */
    MaterialCostService.AddWorkOrderCostsResponse MaterialCost(MaterialCostService.AddWorkOrderCosts request);

    MaterialCostService.DeleteWorkOrderCostsResponse MaterialCost(MaterialCostService.DeleteWorkOrderCosts request);

    MaterialCostService.WorkOrderCostsByWorkOrderResponse MaterialCost(MaterialCostService.WorkOrderCostsByWorkOrder request);

    /**
     * Preferences has a single overload, so any argument typed as PreferencesService.User resolves
     * here without ambiguity.
     */
    PreferencesService.UserResponse Preferences(PreferencesService.User request);

    /**
     * RecentActivity pairs four "viewed" requests (case, inspection, request, work order) with a
     * User request, each with its own response type.
     */
    RecentActivityService.CaseViewedResponse RecentActivity(RecentActivityService.CaseViewed request);

    RecentActivityService.InspectionViewedResponse RecentActivity(RecentActivityService.InspectionViewed request);

    RecentActivityService.RequestViewedResponse RecentActivity(RecentActivityService.RequestViewed request);

    RecentActivityService.UserResponse RecentActivity(RecentActivityService.User request);

    RecentActivityService.WorkOrderViewedResponse RecentActivity(RecentActivityService.WorkOrderViewed request);

    /**
     * ServiceRequest is the largest group. It covers comments, associating and removing
     * inspections and work orders, lookups by id, incident and email, or other-system id, plus
     * lifecycle calls and problem-tree queries.
     */
    ServiceRequestService.AddCommentsResponse ServiceRequest(ServiceRequestService.AddComments request);

    ServiceRequestService.AssociateInspectionsResponse ServiceRequest(ServiceRequestService.AssociateInspections request);

    ServiceRequestService.AssociateWorkOrdersResponse ServiceRequest(ServiceRequestService.AssociateWorkOrders request);

    ServiceRequestService.ByIdResponse ServiceRequest(ServiceRequestService.ById request);

    ServiceRequestService.ByIdsResponse ServiceRequest(ServiceRequestService.ByIds request);

    ServiceRequestService.ByIncidentAndEmailResponse ServiceRequest(ServiceRequestService.ByIncidentAndEmail request);

    ServiceRequestService.ByOtherSystemIdResponse ServiceRequest(ServiceRequestService.ByOtherSystemId request);

    ServiceRequestService.CancelResponse ServiceRequest(ServiceRequestService.Cancel request);

    ServiceRequestService.ChangeProblemResponse ServiceRequest(ServiceRequestService.ChangeProblem request);

    ServiceRequestService.CloseResponse ServiceRequest(ServiceRequestService.Close request);

    ServiceRequestService.CommentsByRequestIdsResponse ServiceRequest(ServiceRequestService.CommentsByRequestIds request);

    ServiceRequestService.CommentsResponse ServiceRequest(ServiceRequestService.Comments request);

    ServiceRequestService.CreateResponse ServiceRequest(ServiceRequestService.Create request);

    ServiceRequestService.CustomFieldCategoriesResponse ServiceRequest(ServiceRequestService.CustomFieldCategories request);

    ServiceRequestService.CustomFieldsResponse ServiceRequest(ServiceRequestService.CustomFields request);

    ServiceRequestService.MoveResponse ServiceRequest(ServiceRequestService.Move request);

    /**
     * Two problem-leaf lookups are declared, one by other-system code descriptions and one by sid.
     * They are separate request types, so each has its own response.
     */
    ServiceRequestService.ProblemLeafByOtherSysCodeDescsResponse ServiceRequest(ServiceRequestService.ProblemLeafByOtherSysCodeDescs request);

    ServiceRequestService.ProblemLeafBySidResponse ServiceRequest(ServiceRequestService.ProblemLeafBySid request);

    ServiceRequestService.ProblemsResponse ServiceRequest(ServiceRequestService.Problems request);

    ServiceRequestService.QAResponse ServiceRequest(ServiceRequestService.QA request);

    ServiceRequestService.RemoveInspectionsResponse ServiceRequest(ServiceRequestService.RemoveInspections request);

    ServiceRequestService.RemoveWorkOrdersResponse ServiceRequest(ServiceRequestService.RemoveWorkOrders request);

    ServiceRequestService.RequestInspectionsResponse ServiceRequest(ServiceRequestService.RequestInspections request);

    ServiceRequestService.RequestWorkOrdersResponse ServiceRequest(ServiceRequestService.RequestWorkOrders request);

    ServiceRequestService.SearchResponse ServiceRequest(ServiceRequestService.Search request);

    ServiceRequestService.StatusesResponse ServiceRequest(ServiceRequestService.Statuses request);

    ServiceRequestService.TemplateCustomFieldsResponse ServiceRequest(ServiceRequestService.TemplateCustomFields request);

    ServiceRequestService.UpdateResponse ServiceRequest(ServiceRequestService.Update request);

    /**
     * Tasks has add, delete, update and lookups by id, work order and work-order template, plus
     * status, code, node and template lists.
     */
    TasksService.AddResponse Tasks(TasksService.Add request);

    TasksService.ByIdResponse Tasks(TasksService.ById request);

    TasksService.ByWorkOrderResponse Tasks(TasksService.ByWorkOrder request);

    TasksService.ByWorkOrderTemplateResponse Tasks(TasksService.ByWorkOrderTemplate request);

    TasksService.DeleteResponse Tasks(TasksService.Delete request);

    TasksService.StatusesResponse Tasks(TasksService.Statuses request);

    TasksService.TaskCodesResponse Tasks(TasksService.TaskCodes request);

    TasksService.TaskNodesResponse Tasks(TasksService.TaskNodes request);

    TasksService.TemplateResponse Tasks(TasksService.Template request);

    TasksService.TemplatesResponse Tasks(TasksService.Templates request);

    TasksService.UpdateResponse Tasks(TasksService.Update request);

    /**
     * WorkOrder pairs each WorkOrderService request type with its response, from comments and
     * entities through creation, lifecycle changes and template queries.
     */
    WorkOrderService.AddCommentsResponse WorkOrder(WorkOrderService.AddComments request);

    WorkOrderService.AddEntitiesResponse WorkOrder(WorkOrderService.AddEntities request);

    WorkOrderService.ByIdResponse WorkOrder(WorkOrderService.ById request);

    WorkOrderService.ByIdsResponse WorkOrder(WorkOrderService.ByIds request);

    WorkOrderService.CancelResponse WorkOrder(WorkOrderService.Cancel request);

    WorkOrderService.CategoriesResponse WorkOrder(WorkOrderService.Categories request);

    WorkOrderService.ChangeCustomFieldCategoryResponse WorkOrder(WorkOrderService.ChangeCustomFieldCategory request);

    WorkOrderService.CloseResponse WorkOrder(WorkOrderService.Close request);

    WorkOrderService.CommentsByWorkOrderIdsResponse WorkOrder(WorkOrderService.CommentsByWorkOrderIds request);

    WorkOrderService.CommentsResponse WorkOrder(WorkOrderService.Comments request);

    /**
     * Creation comes from an inspection, a parent, a service request, or the plain Create on the
     * next overload. Each returns a different response type.
     */
    WorkOrderService.CreateFromInspectionResponse WorkOrder(WorkOrderService.CreateFromInspection request);

    WorkOrderService.CreateFromParentResponse WorkOrder(WorkOrderService.CreateFromParent request);

    WorkOrderService.CreateFromServiceRequestResponse WorkOrder(WorkOrderService.CreateFromServiceRequest request);

    WorkOrderService.CreateResponse WorkOrder(WorkOrderService.Create request);

    WorkOrderService.CustomFieldsResponse WorkOrder(WorkOrderService.CustomFields request);

    WorkOrderService.EntitiesResponse WorkOrder(WorkOrderService.Entities request);

    WorkOrderService.InstructionsByWorkOrderIdsResponse WorkOrder(WorkOrderService.InstructionsByWorkOrderIds request);

    WorkOrderService.MoveResponse WorkOrder(WorkOrderService.Move request);

    /**
     * ReOpen is declared only for work orders. The Inspection and ServiceRequest groups have
     * Cancel and Close but no reopen overload.
     */
    WorkOrderService.ReOpenResponse WorkOrder(WorkOrderService.ReOpen request);

    WorkOrderService.RemoveEntitiesResponse WorkOrder(WorkOrderService.RemoveEntities request);

    WorkOrderService.SearchResponse WorkOrder(WorkOrderService.Search request);

    WorkOrderService.StatusesResponse WorkOrder(WorkOrderService.Statuses request);

    WorkOrderService.TemplateCustomFieldsResponse WorkOrder(WorkOrderService.TemplateCustomFields request);

    WorkOrderService.TemplateResponse WorkOrder(WorkOrderService.Template request);

    WorkOrderService.TemplatesResponse WorkOrder(WorkOrderService.Templates request);

    WorkOrderService.UpdateEntityResponse WorkOrder(WorkOrderService.UpdateEntity request);

    WorkOrderService.UpdateResponse WorkOrder(WorkOrderService.Update request);

    /**
     * UpdateSubmitToOpenBy is the last WorkOrder overload. Like every method here, it has no
     * default body, so implementers must define it.
     */
    WorkOrderService.UpdateSubmitToOpenByResponse WorkOrder(WorkOrderService.UpdateSubmitToOpenBy request);
}
