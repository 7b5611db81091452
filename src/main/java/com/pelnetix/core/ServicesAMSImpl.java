/*
 * Maps each typed request object of the AMS service areas onto a relative endpoint path and hands
 * it to one of four inherited helpers: makeRequest for ordinary calls, makeUploadFileRequest when
 * a local file goes with the request, makeDownloadFileRequest for blocking downloads into a file,
 * and makeAsyncDownloadFileRequest for downloads reported through a handler. Each method carries
 * an @Override and only picks the path string and, except for the async downloads, the response
 * class literal. No fields or state live here, so all connection, URL and JSON work is the job of
 * the base state set up by the constructors. Methods are grouped by service area and overloaded on
 * the request type, so the compiler picks the endpoint from the static type of the argument. Paths
 * follow AMS/<area>/<operation>, where the area matches the method name and the operation matches
 * the simple name of the request class.
 */
package com.pelnetix.core;

import com.pelnetix.core.Custom.AsyncRequestHandle;
import com.pelnetix.core.Custom.FileDownloadAsyncResponseHandler;

import java.io.File;
import java.net.URL;

/**
 * Declares no fields, so an instance is only as usable as the base state built by whichever
 * constructor ran, and every method below shares that one base.
 */
public class ServicesAMSImpl extends ServicesBase implements ServicesAMS
{
    /**
     * Forwards only the parser; none of the path literals in this class names a host, so with this
     * constructor the server root comes entirely from the base class.
     */
    public ServicesAMSImpl(ServicesJsonParser jsonParser)
    {
        super(jsonParser);
    }

    /**
     * Forwards the URL and parser unchanged; this is the only place in the class where a server
     * address enters, since every method passes bare relative paths.
     */
    public ServicesAMSImpl(URL url, ServicesJsonParser jsonParser)
    {
        super(url, jsonParser);
    }

    // region Attachments
	
	// (Inspections)

    @Override
    public AttachmentsService.AddInspectionAttachmentResponse Attachments(AttachmentsService.AddInspectionAttachment request, File file)
    {
        // Upload form: the request object and the local file go together to the upload helper, and
        // the helper's result comes back typed as AddInspectionAttachmentResponse. This method
        // checks nothing about the file itself.
        return makeUploadFileRequest(
                "AMS/Attachments/AddInspectionAttachment",
				request,
                file,
				AttachmentsService.AddInspectionAttachmentResponse.class);
    }

    @Override
    public AttachmentsService.InspectionAttachmentsResponse Attachments(AttachmentsService.InspectionAttachments request)
    {
        // Of the six inspection-attachment overloads, this list call, the by-id lookup and the
        // delete use plain makeRequest. The other three use a file helper: upload, blocking
        // download and async download.
        return makeRequest(
                "AMS/Attachments/InspectionAttachments",
				request,
				AttachmentsService.InspectionAttachmentsResponse.class);
    }

    @Override
    public AttachmentsService.DownloadInspectionAttachmentResponse Attachments(AttachmentsService.DownloadInspectionAttachment request, File file)
    {
        // Blocking download: here the File is a destination, not a source, and the caller gets the
        // helper's typed result directly, unlike the three-argument overload below.
        return makeDownloadFileRequest(
                "AMS/Attachments/DownloadInspectionAttachment",
                request,
                file,
				AttachmentsService.DownloadInspectionAttachmentResponse.class);
    }

    @Override
    public AsyncRequestHandle Attachments(AttachmentsService.DownloadInspectionAttachment request, File file, FileDownloadAsyncResponseHandler responseHandler)
    {
        // Asynchronous twin of the previous overload, sending to the same
        // DownloadInspectionAttachment path; Java picks it because of the third argument. No
        // response class is passed, so results reach the caller only through responseHandler, and
        // the AsyncRequestHandle returned is whatever the helper produced for that download.
        return makeAsyncDownloadFileRequest(
                "AMS/Attachments/DownloadInspectionAttachment",
                request,
                file,
				responseHandler);
    }

    @Override
    public AttachmentsService.InspectionAttachmentByIdResponse Attachments(AttachmentsService.InspectionAttachmentById request)
    {
        // The path and type differ from the list call only by ById, so mixing up
        // InspectionAttachments and InspectionAttachmentById at the call site changes both the
        // endpoint and the response type at once.
        return makeRequest(
                "AMS/Attachments/InspectionAttachmentById",
				request,
				AttachmentsService.InspectionAttachmentByIdResponse.class);
    }

    @Override
    public AttachmentsService.DeleteInspectionAttachmentsResponse Attachments(AttachmentsService.DeleteInspectionAttachments request)
    {
        // Deletion uses the same plain JSON route as the reads; which attachments go is decided
        // entirely by the request object's contents.
        return makeRequest(
                "AMS/Attachments/DeleteInspectionAttachments",
				request,
				AttachmentsService.DeleteInspectionAttachmentsResponse.class);
    }
	
	// (Requests)

    @Override
    public AttachmentsService.AddRequestAttachmentResponse Attachments(AttachmentsService.AddRequestAttachment request, File file)
    {
        // The request-attachment group mirrors the inspection group one for one, with the middle
        // word of the path and the nested types as the only differences. When copying a method
        // between groups, change the path literal and both types together, since a stale path
        // string still compiles.
        return makeUploadFileRequest(
                "AMS/Attachments/AddRequestAttachment",
				request,
                file,
				AttachmentsService.AddRequestAttachmentResponse.class);
    }

    @Override
    public AttachmentsService.RequestAttachmentsResponse Attachments(AttachmentsService.RequestAttachments request)
    {
        // The list path for request attachments; like its inspection counterpart it takes no File.
        return makeRequest(
                "AMS/Attachments/RequestAttachments",
				request,
				AttachmentsService.RequestAttachmentsResponse.class);
    }

    @Override
    public AttachmentsService.DownloadRequestAttachmentResponse Attachments(AttachmentsService.DownloadRequestAttachment request, File file)
    {
        // The sync and async download overloads for request attachments repeat the same path
        // literal, so renaming the endpoint means editing both methods.
        return makeDownloadFileRequest(
                "AMS/Attachments/DownloadRequestAttachment",
                request,
                file,
				AttachmentsService.DownloadRequestAttachmentResponse.class);
    }

    @Override
    public AsyncRequestHandle Attachments(AttachmentsService.DownloadRequestAttachment request, File file, FileDownloadAsyncResponseHandler responseHandler)
    {
        // Chosen over the two-argument download whenever three arguments are given, even when a
        // literal null is passed as the handler, because arity and static types decide overloads,
        // not runtime values.
        return makeAsyncDownloadFileRequest(
                "AMS/Attachments/DownloadRequestAttachment",
                request,
                file,
				responseHandler);
    }

    @Override
    public AttachmentsService.RequestAttachmentByIdResponse Attachments(AttachmentsService.RequestAttachmentById request)
    {
        // By-id lookup for request attachments, routed through the plain helper with its own
        // response type.
        return makeRequest(
                "AMS/Attachments/RequestAttachmentById",
				request,
				AttachmentsService.RequestAttachmentByIdResponse.class);
    }

    @Override
    public AttachmentsService.DeleteRequestAttachmentsResponse Attachments(AttachmentsService.DeleteRequestAttachments request)
    {
        // Delete for request attachments; the response type is specific to this group even though
        // the operation matches the other two groups.
        return makeRequest(
                "AMS/Attachments/DeleteRequestAttachments",
				request,
				AttachmentsService.DeleteRequestAttachmentsResponse.class);
    }
	
	// (Work Orders)

    @Override
    public AttachmentsService.AddWorkOrderAttachmentResponse Attachments(AttachmentsService.AddWorkOrderAttachment request, File file)
    {
        // The work-order group completes the three parallel attachment sets. As with the others,
        // the File is handed on as is, and this method does no existence or size checks.
        return makeUploadFileRequest(
                "AMS/Attachments/AddWorkOrderAttachment",
				request,
                file,
				AttachmentsService.AddWorkOrderAttachmentResponse.class);
    }

    @Override
    public AttachmentsService.WorkOrderAttachmentsResponse Attachments(AttachmentsService.WorkOrderAttachments request)
    {
        // List call for work-order attachments, with its own request and response types so results
        // cannot be confused with the inspection or request lists.
        return makeRequest(
                "AMS/Attachments/WorkOrderAttachments",
				request,
				AttachmentsService.WorkOrderAttachmentsResponse.class);
    }

    @Override
    public AttachmentsService.DownloadWorkOrderAttachmentResponse Attachments(AttachmentsService.DownloadWorkOrderAttachment request, File file)
    {
        // Blocking work-order download: the caller gets the helper's result as
        // DownloadWorkOrderAttachmentResponse.
        return makeDownloadFileRequest(
                "AMS/Attachments/DownloadWorkOrderAttachment",
                request,
                file,
				AttachmentsService.DownloadWorkOrderAttachmentResponse.class);
    }

    @Override
    public AsyncRequestHandle Attachments(AttachmentsService.DownloadWorkOrderAttachment request, File file, FileDownloadAsyncResponseHandler responseHandler)
    {
        // Example trace: Attachments(new AttachmentsService.DownloadWorkOrderAttachment(), f, h)
        // matches only this overload, sends to AMS/Attachments/DownloadWorkOrderAttachment, and
        // returns the helper's AsyncRequestHandle while h receives the outcome.
        return makeAsyncDownloadFileRequest(
                "AMS/Attachments/DownloadWorkOrderAttachment",
                request,
                file,
				responseHandler);
    }

    @Override
    public AttachmentsService.WorkOrderAttachmentByIdResponse Attachments(AttachmentsService.WorkOrderAttachmentById request)
    {
        // Work-order by-id lookup; the path word WorkOrderAttachmentById must stay in step with
        // the request class name for the naming pattern to hold.
        return makeRequest(
                "AMS/Attachments/WorkOrderAttachmentById",
				request,
				AttachmentsService.WorkOrderAttachmentByIdResponse.class);
    }

    @Override
    public AttachmentsService.DeleteWorkOrderAttachmentsResponse Attachments(AttachmentsService.DeleteWorkOrderAttachments request)
    {
        // Last attachment operation. All six work-order overloads share the method name
        // Attachments and are told apart only by parameter types and count.
        return makeRequest(
                "AMS/Attachments/DeleteWorkOrderAttachments",
				request,
				AttachmentsService.DeleteWorkOrderAttachmentsResponse.class);
    }
	
    // endregion

    // region Codes

    @Override
    public CodesService.AllResponse Codes(CodesService.All request)
    {
        // Codes(new CodesService.All()) resolves here and yields CodesService.AllResponse.
        // EmployeeService.All, EquipmentService.All and MaterialService.All share the simple name
        // but go to differently named methods, so the method name and enclosing service type
        // together select the endpoint.
        return makeRequest(
                "AMS/Codes/All",
				request,
				CodesService.AllResponse.class);
    }
	
    @Override
    public CodesService.ByCodeTypeResponse Codes(CodesService.ByCodeType request)
    {
        // Filtered read of codes; the filter lives in the ByCodeType request object, which is
        // serialised by the base helper, not here.
        return makeRequest(
                "AMS/Codes/ByCodeType",
				request,
				CodesService.ByCodeTypeResponse.class);
    }
	
    @Override
    public CodesService.ImportResponse Codes(CodesService.Import request)
    {
        // Import has no File parameter, unlike the attachment uploads, so whatever is imported
        // must travel inside the request object through the ordinary JSON route.
        return makeRequest(
                "AMS/Codes/Import",
				request,
				CodesService.ImportResponse.class);
    }

    @Override
    public CodesService.AllCCTVCodeDescScoreResponse Codes(CodesService.AllCCTVCodeDescScore request)
    {
        // The codes area holds three read/import pairs, All/Import,
        // AllCCTVCodeDescScore/ImportCCTVCodeDescScore and AllDescScore/ImportDescScore, plus
        // ByCodeType. Keep each pair's path words and types aligned when editing one side.
        return makeRequest(
                "AMS/Codes/AllCCTVCodeDescScore",
				request,
				CodesService.AllCCTVCodeDescScoreResponse.class);
    }
	
    @Override
    public CodesService.ImportCCTVCodeDescScoreResponse Codes(CodesService.ImportCCTVCodeDescScore request)
    {
        // Import side of the CCTV pair; like Import above, its data rides in the request object.
        return makeRequest(
                "AMS/Codes/ImportCCTVCodeDescScore",
				request,
				CodesService.ImportCCTVCodeDescScoreResponse.class);
    }

    @Override
    public CodesService.AllDescScoreResponse Codes(CodesService.AllDescScore request)
    {
        // Read side of the DescScore pair, the plain counterpart to the CCTV read above.
        return makeRequest(
                "AMS/Codes/AllDescScore",
				request,
				CodesService.AllDescScoreResponse.class);
    }
	
    @Override
    public CodesService.ImportDescScoreResponse Codes(CodesService.ImportDescScore request)
    {
        // Import side of the DescScore pair, closing the codes area.
        return makeRequest(
                "AMS/Codes/ImportDescScore",
				request,
				CodesService.ImportDescScoreResponse.class);
    }
	
    // endregion

    // region Crew

    @Override
    public CrewService.ByEmployeeResponse Crew(CrewService.ByEmployee request)
    {
        // These overloads accept only CrewService nested types, so Crew(new
        // CrewService.Equipment()) goes to AMS/Crew/Equipment and never to the Equipment area,
        // even though the names overlap.
        return makeRequest(
                "AMS/Crew/ByEmployee",
				request,
				CrewService.ByEmployeeResponse.class);
    }
	
    @Override
    public CrewService.ByIdsResponse Crew(CrewService.ByIds request)
    {
        // Crew lookup by id list, with its own CrewService.ByIdsResponse distinct from the ByIds
        // responses of other areas.
        return makeRequest(
                "AMS/Crew/ByIds",
				request,
				CrewService.ByIdsResponse.class);
    }

    @Override
    public CrewService.EmployeesResponse Crew(CrewService.Employees request)
    {
        // Note the plural Employees here, unlike the singular Equipment and Material operations
        // beside it; the path literal must keep that spelling.
        return makeRequest(
                "AMS/Crew/Employees",
				request,
				CrewService.EmployeesResponse.class);
    }

    @Override
    public CrewService.EquipmentResponse Crew(CrewService.Equipment request)
    {
        // Crew-scoped equipment endpoint; compare the standalone Equipment area further down,
        // which has its own All/ById/ByIds operations.
        return makeRequest(
                "AMS/Crew/Equipment",
				request,
				CrewService.EquipmentResponse.class);
    }

    @Override
    public CrewService.MaterialResponse Crew(CrewService.Material request)
    {
        // Crew-scoped material endpoint, separate from the Material area's
        // All/ById/ByIds/ByStoreroom set.
        return makeRequest(
                "AMS/Crew/Material",
				request,
				CrewService.MaterialResponse.class);
    }
	
    // endregion

    // region Employee

    @Override
    public EmployeeService.AllResponse Employee(EmployeeService.All request)
    {
        // The Employee area offers three lookups of increasing precision (All, ById, ByIds), and
        // each returns its own response class.
        return makeRequest(
                "AMS/Employee/All",
				request,
				EmployeeService.AllResponse.class);
    }
	
    @Override
    public EmployeeService.ByIdResponse Employee(EmployeeService.ById request)
    {
        // Single-id lookup; choosing ById rather than ByIds at the call site decides both the
        // endpoint and the shape of the result type.
        return makeRequest(
                "AMS/Employee/ById",
				request,
				EmployeeService.ByIdResponse.class);
    }
	
    @Override
    public EmployeeService.ByIdsResponse Employee(EmployeeService.ByIds request)
    {
        // Id-list lookup for employees, the last of the Employee trio.
        return makeRequest(
                "AMS/Employee/ByIds",
				request,
				EmployeeService.ByIdsResponse.class);
    }
	
    // endregion

    // region Equipment

    @Override
    public EquipmentService.AllResponse Equipment(EquipmentService.All request)
    {
        // Same All/ById/ByIds trio as Employee, kept apart from CrewService.Equipment by the
        // enclosing service type and the method name.
        return makeRequest(
                "AMS/Equipment/All",
				request,
				EquipmentService.AllResponse.class);
    }
	
    @Override
    public EquipmentService.ByIdResponse Equipment(EquipmentService.ById request)
    {
        // Single-id equipment lookup.
        return makeRequest(
                "AMS/Equipment/ById",
				request,
				EquipmentService.ByIdResponse.class);
    }
	
    @Override
    public EquipmentService.ByIdsResponse Equipment(EquipmentService.ByIds request)
    {
        // Id-list equipment lookup.
        return makeRequest(
                "AMS/Equipment/ByIds",
				request,
				EquipmentService.ByIdsResponse.class);
    }
	
    // endregion

    // region EquipmentCost

    @Override
    public EquipmentCostService.AddWorkOrderCostsResponse EquipmentCost(EquipmentCostService.AddWorkOrderCosts request)
    {
        // EquipmentCost, LaborCost and MaterialCost each define AddWorkOrderCosts,
        // DeleteWorkOrderCosts and WorkOrderCostsByWorkOrder. Because those nested class simple
        // names clash, the types stay qualified by their service here.
        return makeRequest(
                "AMS/EquipmentCost/AddWorkOrderCosts",
				request,
				EquipmentCostService.AddWorkOrderCostsResponse.class);
    }
	
    @Override
    public EquipmentCostService.DeleteWorkOrderCostsResponse EquipmentCost(EquipmentCostService.DeleteWorkOrderCosts request)
    {
        // Delete counterpart of the add above; both take only a request object and go through the
        // plain helper.
        return makeRequest(
                "AMS/EquipmentCost/DeleteWorkOrderCosts",
				request,
				EquipmentCostService.DeleteWorkOrderCostsResponse.class);
    }
	
    @Override
    public EquipmentCostService.WorkOrderCostsByWorkOrderResponse EquipmentCost(EquipmentCostService.WorkOrderCostsByWorkOrder request)
    {
        // Read of equipment costs for a work order, the third of the shared cost operations.
        return makeRequest(
                "AMS/EquipmentCost/WorkOrderCostsByWorkOrder",
				request,
				EquipmentCostService.WorkOrderCostsByWorkOrderResponse.class);
    }
	
    // endregion
	
    // region Inspection

    @Override
    public InspectionService.AnswersResponse Inspection(InspectionService.Answers request)
    {
        // Inspection overloads cover lookups, lifecycle changes and reference lists, all through
        // makeRequest with no file handling. Attachments for inspections live in the Attachments
        // overloads instead.
        return makeRequest(
                "AMS/Inspection/Answers",
				request,
				InspectionService.AnswersResponse.class);
    }

    @Override
    public InspectionService.ByIdResponse Inspection(InspectionService.ById request)
    {
        // Single-id inspection lookup.
        return makeRequest(
                "AMS/Inspection/ById",
				request,
				InspectionService.ByIdResponse.class);
    }

    @Override
    public InspectionService.ByIdsResponse Inspection(InspectionService.ByIds request)
    {
        // Id-list inspection lookup, parallel to the other areas' ByIds calls.
        return makeRequest(
                "AMS/Inspection/ByIds",
				request,
				InspectionService.ByIdsResponse.class);
    }

    @Override
    public InspectionService.ByWorkOrderIdsResponse Inspection(InspectionService.ByWorkOrderIds request)
    {
        // Looks inspections up by work-order ids; the id list is carried in the request object.
        return makeRequest(
                "AMS/Inspection/ByWorkOrderIds",
				request,
				InspectionService.ByWorkOrderIdsResponse.class);
    }

    @Override
    public InspectionService.CancelResponse Inspection(InspectionService.Cancel request)
    {
        // Cancel and Close below are separate endpoints with separate response types, so a caller
        // must pick the request class for the intended transition.
        return makeRequest(
                "AMS/Inspection/Cancel",
				request,
				InspectionService.CancelResponse.class);
    }

    @Override
    public InspectionService.CloseResponse Inspection(InspectionService.Close request)
    {
        // Close counterpart to Cancel above.
        return makeRequest(
                "AMS/Inspection/Close",
				request,
				InspectionService.CloseResponse.class);
    }

    @Override
    public InspectionService.CreateResponse Inspection(InspectionService.Create request)
    {
        // First of three inspection-creation endpoints: Create, CreateFromServiceRequest and
        // CreateFromWorkOrder. Each needs its own request type, so passing one kind cannot reach
        // another create path.
        return makeRequest(
                "AMS/Inspection/Create",
				request,
				InspectionService.CreateResponse.class);
    }

    @Override
    public InspectionService.CreateFromServiceRequestResponse Inspection(InspectionService.CreateFromServiceRequest request)
    {
        // Creation seeded from a service request; mirrored on the WorkOrder side by
        // WorkOrder.CreateFromServiceRequest.
        return makeRequest(
                "AMS/Inspection/CreateFromServiceRequest",
				request,
				InspectionService.CreateFromServiceRequestResponse.class);
    }

    @Override
    public InspectionService.CreateFromWorkOrderResponse Inspection(InspectionService.CreateFromWorkOrder request)
    {
        // Creation seeded from a work order; the WorkOrder area has the reverse form,
        // CreateFromInspection.
        return makeRequest(
                "AMS/Inspection/CreateFromWorkOrder",
				request,
				InspectionService.CreateFromWorkOrderResponse.class);
    }

    @Override
    public InspectionService.DistrictsResponse Inspection(InspectionService.Districts request)
    {
        // Reference-list call; like Priorities, Resolutions, Shops, Statuses and Templates below,
        // it goes through the same plain route as the mutating calls.
        return makeRequest(
                "AMS/Inspection/Districts",
				request,
				InspectionService.DistrictsResponse.class);
    }

    @Override
    public InspectionService.MoveResponse Inspection(InspectionService.Move request)
    {
        // Move is a lifecycle call with its own response type; ServiceRequest and WorkOrder each
        // have a Move with different types.
        return makeRequest(
                "AMS/Inspection/Move",
				request,
				InspectionService.MoveResponse.class);
    }

    @Override
    public InspectionService.PrioritiesResponse Inspection(InspectionService.Priorities request)
    {
        // Reference list of inspection priorities.
        return makeRequest(
                "AMS/Inspection/Priorities",
				request,
				InspectionService.PrioritiesResponse.class);
    }

    @Override
    public InspectionService.QAResponse Inspection(InspectionService.QA request)
    {
        // QA endpoint for inspections; ServiceRequestService.QA is a separate type routed to the
        // ServiceRequest area.
        return makeRequest(
                "AMS/Inspection/QA",
				request,
				InspectionService.QAResponse.class);
    }

    @Override
    public InspectionService.ResolutionsResponse Inspection(InspectionService.Resolutions request)
    {
        // Reference list of inspection resolutions.
        return makeRequest(
                "AMS/Inspection/Resolutions",
				request,
				InspectionService.ResolutionsResponse.class);
    }

    @Override
    public InspectionService.SearchResponse Inspection(InspectionService.Search request)
    {
        // Search request for inspections; its criteria live wholly in the Search object.
        return makeRequest(
                "AMS/Inspection/Search",
				request,
				InspectionService.SearchResponse.class);
    }

    @Override
    public InspectionService.ShopsResponse Inspection(InspectionService.Shops request)
    {
        // Reference list of shops for inspections.
        return makeRequest(
                "AMS/Inspection/Shops",
				request,
				InspectionService.ShopsResponse.class);
    }

    @Override
    public InspectionService.StatusesResponse Inspection(InspectionService.Statuses request)
    {
        // Inspection statuses; Tasks, ServiceRequest and WorkOrder each expose their own Statuses
        // endpoint with distinct types.
        return makeRequest(
                "AMS/Inspection/Statuses",
				request,
				InspectionService.StatusesResponse.class);
    }

    @Override
    public InspectionService.TemplatesResponse Inspection(InspectionService.Templates request)
    {
        // Inspection templates, separate from the Tasks and WorkOrder template endpoints.
        return makeRequest(
                "AMS/Inspection/Templates",
				request,
				InspectionService.TemplatesResponse.class);
    }

    @Override
    public InspectionService.UpdateResponse Inspection(InspectionService.Update request)
    {
        // Last inspection overload; Update sends the whole request object through the plain
        // helper.
        return makeRequest(
                "AMS/Inspection/Update",
				request,
				InspectionService.UpdateResponse.class);
    }

    // endregion

    // region LaborCost

    @Override
    public LaborCostService.AddRequestCostsResponse LaborCost(LaborCostService.AddRequestCosts request)
    {
        // Of the three cost areas, LaborCost alone also has request-level operations
        // (AddRequestCosts, DeleteRequestCosts, RequestCostsByRequest) alongside the work-order
        // ones, plus two reference lists.
        return makeRequest(
                "AMS/LaborCost/AddRequestCosts",
				request,
				LaborCostService.AddRequestCostsResponse.class);
    }
	
    @Override
    public LaborCostService.AddWorkOrderCostsResponse LaborCost(LaborCostService.AddWorkOrderCosts request)
    {
        // Work-order form of the labor add, matching the equipment and material cost areas.
        return makeRequest(
                "AMS/LaborCost/AddWorkOrderCosts",
				request,
				LaborCostService.AddWorkOrderCostsResponse.class);
    }
	
    @Override
    public LaborCostService.CostCodesResponse LaborCost(LaborCostService.CostCodes request)
    {
        // Reference list of cost codes; JobCodes below is a separate list with its own endpoint.
        return makeRequest(
                "AMS/LaborCost/CostCodes",
				request,
				LaborCostService.CostCodesResponse.class);
    }
	
    @Override
    public LaborCostService.DeleteRequestCostsResponse LaborCost(LaborCostService.DeleteRequestCosts request)
    {
        // Request-level delete, paired with AddRequestCosts above.
        return makeRequest(
                "AMS/LaborCost/DeleteRequestCosts",
				request,
				LaborCostService.DeleteRequestCostsResponse.class);
    }

    @Override
    public LaborCostService.DeleteWorkOrderCostsResponse LaborCost(LaborCostService.DeleteWorkOrderCosts request)
    {
        // Work-order-level delete, paired with AddWorkOrderCosts.
        return makeRequest(
                "AMS/LaborCost/DeleteWorkOrderCosts",
				request,
				LaborCostService.DeleteWorkOrderCostsResponse.class);
    }
	
    @Override
    public LaborCostService.JobCodesResponse LaborCost(LaborCostService.JobCodes request)
    {
        // Reference list of job codes.
        return makeRequest(
                "AMS/LaborCost/JobCodes",
				request,
				LaborCostService.JobCodesResponse.class);
    }
	
    @Override
    public LaborCostService.RequestCostsByRequestResponse LaborCost(LaborCostService.RequestCostsByRequest request)
    {
        // Read of labor costs for a request, the request-level counterpart of
        // WorkOrderCostsByWorkOrder.
        return makeRequest(
                "AMS/LaborCost/RequestCostsByRequest",
				request,
				LaborCostService.RequestCostsByRequestResponse.class);
    }
	
    @Override
    public LaborCostService.WorkOrderCostsByWorkOrderResponse LaborCost(LaborCostService.WorkOrderCostsByWorkOrder request)
    {
        // Read of labor costs for a work order, closing the LaborCost area.
        return makeRequest(
                "AMS/LaborCost/WorkOrderCostsByWorkOrder",
				request,
				LaborCostService.WorkOrderCostsByWorkOrderResponse.class);
    }
	
    // endregion

    // region Material

    @Override
    public MaterialService.AllResponse Material(MaterialService.All request)
    {
        // The Material area extends the All/ById/ByIds trio with ByStoreroom, giving four
        // overloads.
        return makeRequest(
                "AMS/Material/All",
				request,
				MaterialService.AllResponse.class);
    }
	
    @Override
    public MaterialService.ByIdResponse Material(MaterialService.ById request)
    {
        // Single-id material lookup.
        return makeRequest(
                "AMS/Material/ById",
				request,
				MaterialService.ByIdResponse.class);
    }
	
    @Override
    public MaterialService.ByIdsResponse Material(MaterialService.ByIds request)
    {
        // Id-list material lookup.
        return makeRequest(
                "AMS/Material/ByIds",
				request,
				MaterialService.ByIdsResponse.class);
    }
	
    @Override
    public MaterialService.ByStoreroomResponse Material(MaterialService.ByStoreroom request)
    {
        // The storeroom filter is carried by the ByStoreroom request object.
        return makeRequest(
                "AMS/Material/ByStoreroom",
				request,
				MaterialService.ByStoreroomResponse.class);
    }
	
    // endregion

    // region MaterialCost

    @Override
    public MaterialCostService.AddWorkOrderCostsResponse MaterialCost(MaterialCostService.AddWorkOrderCosts request)
    {
        // Material costs support only the three work-order operations shared with EquipmentCost.
        return makeRequest(
                "AMS/MaterialCost/AddWorkOrderCosts",
				request,
				MaterialCostService.AddWorkOrderCostsResponse.class);
    }
	
    @Override
    public MaterialCostService.DeleteWorkOrderCostsResponse MaterialCost(MaterialCostService.DeleteWorkOrderCosts request)
    {
        // Delete of material costs on a work order.
        return makeRequest(
                "AMS/MaterialCost/DeleteWorkOrderCosts",
				request,
				MaterialCostService.DeleteWorkOrderCostsResponse.class);
    }
	
    @Override
    public MaterialCostService.WorkOrderCostsByWorkOrderResponse MaterialCost(MaterialCostService.WorkOrderCostsByWorkOrder request)
    {
        // Read of material costs for a work order.
        return makeRequest(
                "AMS/MaterialCost/WorkOrderCostsByWorkOrder",
				request,
				MaterialCostService.WorkOrderCostsByWorkOrderResponse.class);
    }
	
    // endregion

    // region Preferences

    @Override
    public PreferencesService.UserResponse Preferences(PreferencesService.User request)
    {
        // The only Preferences operation. PreferencesService.User and RecentActivityService.User
        // share a simple name, and the method name plus service type decide which endpoint is hit.
        return makeRequest(
                "AMS/Preferences/User",
				request,
				PreferencesService.UserResponse.class);
    }
	
    // endregion

    // region RecentActivity

    @Override
    public RecentActivityService.CaseViewedResponse RecentActivity(RecentActivityService.CaseViewed request)
    {
        // RecentActivity has four ...Viewed endpoints and one User read; each posts its request
        // object through the plain helper.
        return makeRequest(
                "AMS/RecentActivity/CaseViewed",
				request,
				RecentActivityService.CaseViewedResponse.class);
    }
	
    @Override
    public RecentActivityService.InspectionViewedResponse RecentActivity(RecentActivityService.InspectionViewed request)
    {
        // Viewed notice for inspections.
        return makeRequest(
                "AMS/RecentActivity/InspectionViewed",
				request,
				RecentActivityService.InspectionViewedResponse.class);
    }

    @Override
    public RecentActivityService.RequestViewedResponse RecentActivity(RecentActivityService.RequestViewed request)
    {
        // Viewed notice for requests.
        return makeRequest(
                "AMS/RecentActivity/RequestViewed",
				request,
				RecentActivityService.RequestViewedResponse.class);
    }
	
    @Override
    public RecentActivityService.UserResponse RecentActivity(RecentActivityService.User request)
    {
        // Recent-activity read for the user, distinct from Preferences.User despite the matching
        // simple name.
        return makeRequest(
                "AMS/RecentActivity/User",
				request,
				RecentActivityService.UserResponse.class);
    }
	
    @Override
    public RecentActivityService.WorkOrderViewedResponse RecentActivity(RecentActivityService.WorkOrderViewed request)
    {
        // Viewed notice for work orders, last of the RecentActivity area.
        return makeRequest(
                "AMS/RecentActivity/WorkOrderViewed",
				request,
				RecentActivityService.WorkOrderViewedResponse.class);
    }
	
    // endregion

    // region ServiceRequest

    @Override
    public ServiceRequestService.AddCommentsResponse ServiceRequest(ServiceRequestService.AddComments request)
    {
        // ServiceRequest is one of the largest overload sets; every operation takes a single
        // request object and none handle files.
        return makeRequest(
                "AMS/ServiceRequest/AddComments",
				request,
				ServiceRequestService.AddCommentsResponse.class);
    }
	
    @Override
    public ServiceRequestService.AssociateInspectionsResponse ServiceRequest(ServiceRequestService.AssociateInspections request)
    {
        // AssociateInspections pairs with RemoveInspections further down, and AssociateWorkOrders
        // with RemoveWorkOrders; keep each pair's paths in step.
        return makeRequest(
                "AMS/ServiceRequest/AssociateInspections",
				request,
				ServiceRequestService.AssociateInspectionsResponse.class);
    }
	
    @Override
    public ServiceRequestService.AssociateWorkOrdersResponse ServiceRequest(ServiceRequestService.AssociateWorkOrders request)
    {
        // Associate side for work orders.
        return makeRequest(
                "AMS/ServiceRequest/AssociateWorkOrders",
				request,
				ServiceRequestService.AssociateWorkOrdersResponse.class);
    }
	
    @Override
    public ServiceRequestService.ByIdResponse ServiceRequest(ServiceRequestService.ById request)
    {
        // Single-id service request lookup.
        return makeRequest(
                "AMS/ServiceRequest/ById",
				request,
				ServiceRequestService.ByIdResponse.class);
    }
	
    @Override
    public ServiceRequestService.ByIdsResponse ServiceRequest(ServiceRequestService.ByIds request)
    {
        // Id-list service request lookup.
        return makeRequest(
                "AMS/ServiceRequest/ByIds",
				request,
				ServiceRequestService.ByIdsResponse.class);
    }
	
    @Override
    public ServiceRequestService.ByIncidentAndEmailResponse ServiceRequest(ServiceRequestService.ByIncidentAndEmail request)
    {
        // Lookup keyed by incident and email, both carried in the request object.
        return makeRequest(
                "AMS/ServiceRequest/ByIncidentAndEmail",
				request,
				ServiceRequestService.ByIncidentAndEmailResponse.class);
    }
	
    @Override
    public ServiceRequestService.ByOtherSystemIdResponse ServiceRequest(ServiceRequestService.ByOtherSystemId request)
    {
        // Lookup by an id from another system, as named by the request type.
        return makeRequest(
                "AMS/ServiceRequest/ByOtherSystemId",
				request,
				ServiceRequestService.ByOtherSystemIdResponse.class);
    }
	
    @Override
    public ServiceRequestService.CancelResponse ServiceRequest(ServiceRequestService.Cancel request)
    {
        // Cancel transition for service requests.
        return makeRequest(
                "AMS/ServiceRequest/Cancel",
				request,
				ServiceRequestService.CancelResponse.class);
    }
	
    @Override
    public ServiceRequestService.ChangeProblemResponse ServiceRequest(ServiceRequestService.ChangeProblem request)
    {
        // ChangeProblem has its own endpoint and response type rather than going through Update.
        return makeRequest(
                "AMS/ServiceRequest/ChangeProblem",
				request,
				ServiceRequestService.ChangeProblemResponse.class);
    }
	
    @Override
    public ServiceRequestService.CloseResponse ServiceRequest(ServiceRequestService.Close request)
    {
        // Close transition for service requests.
        return makeRequest(
                "AMS/ServiceRequest/Close",
				request,
				ServiceRequestService.CloseResponse.class);
    }
	
    @Override
    public ServiceRequestService.CommentsResponse ServiceRequest(ServiceRequestService.Comments request)
    {
        // Comments reads for one request; CommentsByRequestIds below takes an id list instead.
        return makeRequest(
                "AMS/ServiceRequest/Comments",
				request,
				ServiceRequestService.CommentsResponse.class);
    }
	
    @Override
    public ServiceRequestService.CommentsByRequestIdsResponse ServiceRequest(ServiceRequestService.CommentsByRequestIds request)
    {
        // Batch form of the comments read.
        return makeRequest(
                "AMS/ServiceRequest/CommentsByRequestIds",
				request,
				ServiceRequestService.CommentsByRequestIdsResponse.class);
    }
	
    @Override
    public ServiceRequestService.CreateResponse ServiceRequest(ServiceRequestService.Create request)
    {
        // Creation of a service request; no create-from variants exist in this area, unlike
        // Inspection and WorkOrder.
        return makeRequest(
                "AMS/ServiceRequest/Create",
				request,
				ServiceRequestService.CreateResponse.class);
    }
	
    @Override
    public ServiceRequestService.CustomFieldCategoriesResponse ServiceRequest(ServiceRequestService.CustomFieldCategories request)
    {
        // Lists custom-field categories.
        return makeRequest(
                "AMS/ServiceRequest/CustomFieldCategories",
				request,
				ServiceRequestService.CustomFieldCategoriesResponse.class);
    }
	
    @Override
    public ServiceRequestService.CustomFieldsResponse ServiceRequest(ServiceRequestService.CustomFields request)
    {
        // Custom fields; TemplateCustomFields near the end is a separate endpoint.
        return makeRequest(
                "AMS/ServiceRequest/CustomFields",
				request,
				ServiceRequestService.CustomFieldsResponse.class);
    }
	
    @Override
    public ServiceRequestService.MoveResponse ServiceRequest(ServiceRequestService.Move request)
    {
        // Move for service requests.
        return makeRequest(
                "AMS/ServiceRequest/Move",
				request,
				ServiceRequestService.MoveResponse.class);
    }
	
    @Override
    public ServiceRequestService.ProblemLeafByOtherSysCodeDescsResponse ServiceRequest(ServiceRequestService.ProblemLeafByOtherSysCodeDescs request)
    {
        // ProblemLeafByOtherSysCodeDescs, ProblemLeafBySid and Problems form the problem-lookup
        // set of this area.
        return makeRequest(
                "AMS/ServiceRequest/ProblemLeafByOtherSysCodeDescs",
				request,
				ServiceRequestService.ProblemLeafByOtherSysCodeDescsResponse.class);
    }
	
    @Override
    public ServiceRequestService.ProblemLeafBySidResponse ServiceRequest(ServiceRequestService.ProblemLeafBySid request)
    {
        // Problem-leaf lookup by the Sid carried in the request.
        return makeRequest(
                "AMS/ServiceRequest/ProblemLeafBySid",
				request,
				ServiceRequestService.ProblemLeafBySidResponse.class);
    }
	
    @Override
    public ServiceRequestService.ProblemsResponse ServiceRequest(ServiceRequestService.Problems request)
    {
        // Full problems list.
        return makeRequest(
                "AMS/ServiceRequest/Problems",
				request,
				ServiceRequestService.ProblemsResponse.class);
    }
	
    @Override
    public ServiceRequestService.QAResponse ServiceRequest(ServiceRequestService.QA request)
    {
        // QA read for service requests.
        return makeRequest(
                "AMS/ServiceRequest/QA",
				request,
				ServiceRequestService.QAResponse.class);
    }
	
    @Override
    public ServiceRequestService.RemoveInspectionsResponse ServiceRequest(ServiceRequestService.RemoveInspections request)
    {
        // Remove side of the inspection association pair.
        return makeRequest(
                "AMS/ServiceRequest/RemoveInspections",
				request,
				ServiceRequestService.RemoveInspectionsResponse.class);
    }
	
    @Override
    public ServiceRequestService.RemoveWorkOrdersResponse ServiceRequest(ServiceRequestService.RemoveWorkOrders request)
    {
        // Remove side of the work-order association pair.
        return makeRequest(
                "AMS/ServiceRequest/RemoveWorkOrders",
				request,
				ServiceRequestService.RemoveWorkOrdersResponse.class);
    }
	
    @Override
    public ServiceRequestService.RequestInspectionsResponse ServiceRequest(ServiceRequestService.RequestInspections request)
    {
        // RequestInspections and RequestWorkOrders read the linked items that the Associate and
        // Remove calls change.
        return makeRequest(
                "AMS/ServiceRequest/RequestInspections",
				request,
				ServiceRequestService.RequestInspectionsResponse.class);
    }
	
    @Override
    public ServiceRequestService.RequestWorkOrdersResponse ServiceRequest(ServiceRequestService.RequestWorkOrders request)
    {
        // Linked work orders for a request.
        return makeRequest(
                "AMS/ServiceRequest/RequestWorkOrders",
				request,
				ServiceRequestService.RequestWorkOrdersResponse.class);
    }
	
    @Override
    public ServiceRequestService.SearchResponse ServiceRequest(ServiceRequestService.Search request)
    {
        // Search for service requests; the criteria sit in the request object.
        return makeRequest(
                "AMS/ServiceRequest/Search",
				request,
				ServiceRequestService.SearchResponse.class);
    }
	
    @Override
    public ServiceRequestService.StatusesResponse ServiceRequest(ServiceRequestService.Statuses request)
    {
        // Service request statuses list.
        return makeRequest(
                "AMS/ServiceRequest/Statuses",
				request,
				ServiceRequestService.StatusesResponse.class);
    }
	
    @Override
    public ServiceRequestService.TemplateCustomFieldsResponse ServiceRequest(ServiceRequestService.TemplateCustomFields request)
    {
        // Custom fields tied to a template.
        return makeRequest(
                "AMS/ServiceRequest/TemplateCustomFields",
				request,
				ServiceRequestService.TemplateCustomFieldsResponse.class);
    }
	
    @Override
    public ServiceRequestService.UpdateResponse ServiceRequest(ServiceRequestService.Update request)
    {
        // Update, closing the ServiceRequest area.
        return makeRequest(
                "AMS/ServiceRequest/Update",
				request,
				ServiceRequestService.UpdateResponse.class);
    }
	
    // endregion

    // region Tasks

    @Override
    public TasksService.AddResponse Tasks(TasksService.Add request)
    {
        // Tasks offers add, lookup, delete, update and several reference lists, all routed through
        // makeRequest.
        return makeRequest(
                "AMS/Tasks/Add",
				request,
				TasksService.AddResponse.class);
    }

    @Override
    public TasksService.ByIdResponse Tasks(TasksService.ById request)
    {
        // Single-id task lookup.
        return makeRequest(
                "AMS/Tasks/ById",
				request,
				TasksService.ByIdResponse.class);
    }

    @Override
    public TasksService.ByWorkOrderResponse Tasks(TasksService.ByWorkOrder request)
    {
        // Tasks for a work order.
        return makeRequest(
                "AMS/Tasks/ByWorkOrder",
				request,
				TasksService.ByWorkOrderResponse.class);
    }
	
    @Override
    public TasksService.ByWorkOrderTemplateResponse Tasks(TasksService.ByWorkOrderTemplate request)
    {
        // Tasks for a work-order template.
        return makeRequest(
                "AMS/Tasks/ByWorkOrderTemplate",
				request,
				TasksService.ByWorkOrderTemplateResponse.class);
    }
	
    @Override
    public TasksService.DeleteResponse Tasks(TasksService.Delete request)
    {
        // Delete for tasks; the request object decides which tasks go.
        return makeRequest(
                "AMS/Tasks/Delete",
				request,
				TasksService.DeleteResponse.class);
    }
	
    @Override
    public TasksService.StatusesResponse Tasks(TasksService.Statuses request)
    {
        // Task statuses list.
        return makeRequest(
                "AMS/Tasks/Statuses",
				request,
				TasksService.StatusesResponse.class);
    }
	
    @Override
    public TasksService.TaskCodesResponse Tasks(TasksService.TaskCodes request)
    {
        // TaskCodes and TaskNodes are separate reference endpoints with separate response types.
        return makeRequest(
                "AMS/Tasks/TaskCodes",
				request,
				TasksService.TaskCodesResponse.class);
    }
	
    @Override
    public TasksService.TaskNodesResponse Tasks(TasksService.TaskNodes request)
    {
        // Task nodes list.
        return makeRequest(
                "AMS/Tasks/TaskNodes",
				request,
				TasksService.TaskNodesResponse.class);
    }

    @Override
    public TasksService.TemplateResponse Tasks(TasksService.Template request)
    {
        // Singular Template and plural Templates below are distinct endpoints; the trailing s in
        // both the path and the type must match.
        return makeRequest(
                "AMS/Tasks/Template",
				request,
				TasksService.TemplateResponse.class);
    }
	
    @Override
    public TasksService.TemplatesResponse Tasks(TasksService.Templates request)
    {
        // Plural templates read.
        return makeRequest(
                "AMS/Tasks/Templates",
				request,
				TasksService.TemplatesResponse.class);
    }

    @Override
    public TasksService.UpdateResponse Tasks(TasksService.Update request)
    {
        // Task update, last of the Tasks area.
        return makeRequest(
                "AMS/Tasks/Update",
				request,
				TasksService.UpdateResponse.class);
    }
	
    // endregion

    // region WorkOrder

	
    @Override
    public WorkOrderService.AddCommentsResponse WorkOrder(WorkOrderService.AddComments request)
    {
        // WorkOrder is the largest overload set, covering comments, entities, lifecycle, templates
        // and custom fields, all through makeRequest.
        return makeRequest(
                "AMS/WorkOrder/AddComments",
				request,
				WorkOrderService.AddCommentsResponse.class);
    }

    @Override
    public WorkOrderService.AddEntitiesResponse WorkOrder(WorkOrderService.AddEntities request)
    {
        // AddEntities pairs with RemoveEntities, UpdateEntity and the Entities read further down.
        return makeRequest(
                "AMS/WorkOrder/AddEntities",
				request,
				WorkOrderService.AddEntitiesResponse.class);
    }

    @Override
    public WorkOrderService.ByIdResponse WorkOrder(WorkOrderService.ById request)
    {
        // Single-id work-order lookup.
        return makeRequest(
                "AMS/WorkOrder/ById",
				request,
				WorkOrderService.ByIdResponse.class);
    }
	
    @Override
    public WorkOrderService.ByIdsResponse WorkOrder(WorkOrderService.ByIds request)
    {
        // Id-list work-order lookup.
        return makeRequest(
                "AMS/WorkOrder/ByIds",
				request,
				WorkOrderService.ByIdsResponse.class);
    }
	
    @Override
    public WorkOrderService.CancelResponse WorkOrder(WorkOrderService.Cancel request)
    {
        // Cancel transition for work orders.
        return makeRequest(
                "AMS/WorkOrder/Cancel",
				request,
				WorkOrderService.CancelResponse.class);
    }
	
    @Override
    public WorkOrderService.CategoriesResponse WorkOrder(WorkOrderService.Categories request)
    {
        // Work-order categories; ChangeCustomFieldCategory below is a separate mutating call.
        return makeRequest(
                "AMS/WorkOrder/Categories",
				request,
				WorkOrderService.CategoriesResponse.class);
    }
	
    @Override
    public WorkOrderService.ChangeCustomFieldCategoryResponse WorkOrder(WorkOrderService.ChangeCustomFieldCategory request)
    {
        // Changes the custom-field category of a work order.
        return makeRequest(
                "AMS/WorkOrder/ChangeCustomFieldCategory",
				request,
				WorkOrderService.ChangeCustomFieldCategoryResponse.class);
    }

    @Override
    public WorkOrderService.CloseResponse WorkOrder(WorkOrderService.Close request)
    {
        // Close transition; ReOpen further down is its separate reverse endpoint.
        return makeRequest(
                "AMS/WorkOrder/Close",
				request,
				WorkOrderService.CloseResponse.class);
    }
	
    @Override
    public WorkOrderService.CommentsResponse WorkOrder(WorkOrderService.Comments request)
    {
        // Comments read for a work order; the batch form follows.
        return makeRequest(
                "AMS/WorkOrder/Comments",
				request,
				WorkOrderService.CommentsResponse.class);
    }
	
    @Override
    public WorkOrderService.CommentsByWorkOrderIdsResponse WorkOrder(WorkOrderService.CommentsByWorkOrderIds request)
    {
        // Comments read by work-order id list.
        return makeRequest(
                "AMS/WorkOrder/CommentsByWorkOrderIds",
				request,
				WorkOrderService.CommentsByWorkOrderIdsResponse.class);
    }
	
    @Override
    public WorkOrderService.CreateResponse WorkOrder(WorkOrderService.Create request)
    {
        // First of four work-order creation endpoints: Create, CreateFromInspection,
        // CreateFromParent and CreateFromServiceRequest.
        return makeRequest(
                "AMS/WorkOrder/Create",
				request,
				WorkOrderService.CreateResponse.class);
    }
	
    @Override
    public WorkOrderService.CreateFromInspectionResponse WorkOrder(WorkOrderService.CreateFromInspection request)
    {
        // Creation seeded from an inspection.
        return makeRequest(
                "AMS/WorkOrder/CreateFromInspection",
				request,
				WorkOrderService.CreateFromInspectionResponse.class);
    }
	
    @Override
    public WorkOrderService.CreateFromParentResponse WorkOrder(WorkOrderService.CreateFromParent request)
    {
        // Creation from a parent work order.
        return makeRequest(
                "AMS/WorkOrder/CreateFromParent",
				request,
				WorkOrderService.CreateFromParentResponse.class);
    }
	
    @Override
    public WorkOrderService.CreateFromServiceRequestResponse WorkOrder(WorkOrderService.CreateFromServiceRequest request)
    {
        // Creation seeded from a service request.
        return makeRequest(
                "AMS/WorkOrder/CreateFromServiceRequest",
				request,
				WorkOrderService.CreateFromServiceRequestResponse.class);
    }
	
    @Override
    public WorkOrderService.CustomFieldsResponse WorkOrder(WorkOrderService.CustomFields request)
    {
        // Custom fields for work orders.
        return makeRequest(
                "AMS/WorkOrder/CustomFields",
				request,
				WorkOrderService.CustomFieldsResponse.class);
    }
	
    @Override
    public WorkOrderService.EntitiesResponse WorkOrder(WorkOrderService.Entities request)
    {
        // Entities read, the query side of the entity operations.
        return makeRequest(
                "AMS/WorkOrder/Entities",
				request,
				WorkOrderService.EntitiesResponse.class);
    }
	
    @Override
    public WorkOrderService.InstructionsByWorkOrderIdsResponse WorkOrder(WorkOrderService.InstructionsByWorkOrderIds request)
    {
        // Instructions read by work-order id list.
        return makeRequest(
                "AMS/WorkOrder/InstructionsByWorkOrderIds",
				request,
				WorkOrderService.InstructionsByWorkOrderIdsResponse.class);
    }
	
    @Override
    public WorkOrderService.MoveResponse WorkOrder(WorkOrderService.Move request)
    {
        // Move for work orders.
        return makeRequest(
                "AMS/WorkOrder/Move",
				request,
				WorkOrderService.MoveResponse.class);
    }

    @Override
    public WorkOrderService.RemoveEntitiesResponse WorkOrder(WorkOrderService.RemoveEntities request)
    {
        // Remove side of AddEntities.
        return makeRequest(
                "AMS/WorkOrder/RemoveEntities",
				request,
				WorkOrderService.RemoveEntitiesResponse.class);
    }
	
    @Override
    public WorkOrderService.ReOpenResponse WorkOrder(WorkOrderService.ReOpen request)
    {
        // ReOpen is its own endpoint, not an Update with a status change.
        return makeRequest(
                "AMS/WorkOrder/ReOpen",
				request,
				WorkOrderService.ReOpenResponse.class);
    }

    @Override
    public WorkOrderService.SearchResponse WorkOrder(WorkOrderService.Search request)
    {
        // Search for work orders.
        return makeRequest(
                "AMS/WorkOrder/Search",
				request,
				WorkOrderService.SearchResponse.class);
    }

    @Override
    public WorkOrderService.StatusesResponse WorkOrder(WorkOrderService.Statuses request)
    {
        // Work-order statuses list.
        return makeRequest(
                "AMS/WorkOrder/Statuses",
				request,
				WorkOrderService.StatusesResponse.class);
    }
	
    @Override
    public WorkOrderService.TemplateResponse WorkOrder(WorkOrderService.Template request)
    {
        // Singular Template read, distinct from the plural Templates below.
        return makeRequest(
                "AMS/WorkOrder/Template",
				request,
				WorkOrderService.TemplateResponse.class);
    }
	
    @Override
    public WorkOrderService.TemplateCustomFieldsResponse WorkOrder(WorkOrderService.TemplateCustomFields request)
    {
        // Custom fields tied to a work-order template.
        return makeRequest(
                "AMS/WorkOrder/TemplateCustomFields",
				request,
				WorkOrderService.TemplateCustomFieldsResponse.class);
    }
	
    @Override
    public WorkOrderService.TemplatesResponse WorkOrder(WorkOrderService.Templates request)
    {
        // Plural templates read.
        return makeRequest(
                "AMS/WorkOrder/Templates",
				request,
				WorkOrderService.TemplatesResponse.class);
    }
	
    @Override
    public WorkOrderService.UpdateResponse WorkOrder(WorkOrderService.Update request)
    {
        // General update for work orders.
        return makeRequest(
                "AMS/WorkOrder/Update",
				request,
				WorkOrderService.UpdateResponse.class);
    }
	
    @Override
    public WorkOrderService.UpdateEntityResponse WorkOrder(WorkOrderService.UpdateEntity request)
    {
        // Updates one entity; compare AddEntities and RemoveEntities.
        return makeRequest(
                "AMS/WorkOrder/UpdateEntity",
				request,
				WorkOrderService.UpdateEntityResponse.class);
    }
	
    @Override
    public WorkOrderService.UpdateSubmitToOpenByResponse WorkOrder(WorkOrderService.UpdateSubmitToOpenBy request)
    {
        // Final overload; it follows the same path and type naming pattern as every other method
        // in the class.
        return makeRequest(
                "AMS/WorkOrder/UpdateSubmitToOpenBy",
				request,
				WorkOrderService.UpdateSubmitToOpenByResponse.class);
    }
	
    // endregion

}
