/*
 * Drives a service request screen. InitMain restores or loads the request and resolves its
 * priority text. InitDetails, InitComments and InitLabor then push the details, comments and labor
 * list to the view, and Save writes the completion state and any pending comments. Typed comments
 * wait in NewComments and display after the saved ones until Save sends them. Labor actions go
 * through the navigator or the data layer and then reload the labor list.
 */
package com.pelnetix.Presentation.Request;

import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.IMapTools;
import com.pelnetix.Model.Interfaces.INavigator;
import com.pelnetix.Model.Interfaces.IRecentsManager;
import com.pelnetix.Model.Request;
import com.pelnetix.Presentation.Common.LaborCost;
import com.pelnetix.core.CodeDesc;
import com.pelnetix.core.RequestLaborCost;
import com.pelnetix.core.Services;
import com.esri.core.geometry.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class RequestMainPresenter
{
    /**
     * ExistingComments holds the saved comment text, and NewComments holds text added since the
     * last save; GetState serializes both.
     */
    public class SRViewModel
    {
        private Request SR;
        private boolean SRChanged;
        private boolean SRComplete;
        String ExistingComments;
        String NewComments;
    }

    public interface IRequestMainView
    {
        void LoadRequest(Request request);
        void SetCompleteSwitch(boolean checked);
        void LoadLabor(ArrayList<LaborCost> laborList);
        void SetHeaderText(String text);
        void SetSaveEnabled(boolean state);
        String GetNewComment();
        void SetNewComment(String text);
        void LoadComments(String comments);
        void ShowComments(boolean visibility);
    }

    /**
     * Used as the separator between appended comments, and between saved and new comment text.
     */
    final String NEW_LINE = "\r\n";
    private final IRequestMainView view;
    private final IDbDataAccess data;
    private final INavigator nav;
    private final IRecentsManager rmgr;
    private final IMapTools mapTools;
    SRViewModel detailVM;

    public RequestMainPresenter(IRequestMainView view, IDbDataAccess data, INavigator nav, IRecentsManager rmgr,
                                IMapTools mapTools)
    {
        this.view = view;
        this.data = data;
        this.nav = nav;
        this.rmgr = rmgr;
        this.mapTools = mapTools;
        this.detailVM = new SRViewModel();
    }

    public void InitLabor()
    {
        if (this.detailVM.SR != null)
        {
            // Each request labor entry is wrapped as a LaborCost tagged LABOR_TYPE_SR, then sorted
            // by LaborComparator before the view receives it.
            ArrayList<RequestLaborCost> reqLaborList = this.data.GetLaborForRequest(detailVM.SR.RequestId);
            ArrayList<LaborCost> laborList = new ArrayList<LaborCost>();
            for (RequestLaborCost labor: reqLaborList)
                laborList.add(new LaborCost(labor));
            Collections.sort(laborList, new LaborComparator());
            this.view.LoadLabor(laborList);
        }
    }

    //When Labor item is clicked
    public void LaborItemClicked(LaborCost laborItem)
    {
        this.nav.LaborDetail(laborItem.LaborCostId, LaborCost.LABOR_TYPE_SR);
    }

    public void LaborAddClicked()
    {
        // InitMain must have loaded the request first, because its RequestId is read here.
        this.nav.LaborAdd(String.valueOf(this.detailVM.SR.RequestId), LaborCost.LABOR_TYPE_SR);
    }

    public void LaborAddFinished()
    {
        InitLabor();
    }

    public void LaborDeleteClicked(ArrayList<Integer> list)
    {
        // Deletes the entries by id, then reloads the list so the view matches the stored rows.
        this.data.DeleteRequestLaborCost(list);
        InitLabor();
    }

    public void LaborDetailFinished(boolean hasChanged)
    {
        if (hasChanged)
        {
            InitLabor();
        }
    }

    //Request Detail
    public void InitMain(int requestId, String viewStateJSON)
    {
        // A restored model that already holds a request skips the database read, so its pending
        // comments and complete flag stay.
        if (viewStateJSON !=null && viewStateJSON.length()>0)
            this.detailVM = Services.fromJson(viewStateJSON, SRViewModel.class);

        if (this.detailVM.SR==null)
        {
            this.detailVM.SR = data.GetRequest(requestId);
            CodeDesc priorityCodeDesc = data.GetPriority(this.detailVM.SR.Priority);
            // Falls back to the raw Priority code when no description is found: an unknown code
            // "P9" is displayed as "P9".
            if (priorityCodeDesc!=null)
                this.detailVM.SR.PriorityDisplay = priorityCodeDesc.Description;
            else
                this.detailVM.SR.PriorityDisplay = this.detailVM.SR.Priority;
        }
        this.rmgr.ServiceRequestViewed(requestId);
    }

    public String GetState()
    {
        return Services.toJson(detailVM);
    }

    public void InitDetails()
    {
        if (detailVM.SR != null)
        {
            view.SetHeaderText(String.format("%s #%s", detailVM.SR.Description, detailVM.SR.RequestId));
            view.LoadRequest(detailVM.SR);
        }
        // Save starts disabled, and only later edits re-enable it.
        view.SetCompleteSwitch(detailVM.SRComplete);
        SetFormModified(false);
    }

    public void Save()
    {
        // A complete request is sent with the current time; otherwise Services.nullDate is sent as
        // the date.
        if (detailVM.SRComplete)
            data.UpdateRequest(detailVM.SR.RequestId, true, new Date(), true);
        else
            data.UpdateRequest(detailVM.SR.RequestId, false, Services.nullDate(), true);

        if (detailVM.NewComments != null && detailVM.NewComments.length()>0)
        {
            // The request is read back after the comment is added, so the displayed text matches
            // what the data layer stored.
            data.AddRequestComment(detailVM.SR.RequestId, detailVM.NewComments, true);
            // Saved comments become existing ones, so the next save does not send them again.
            detailVM.SR.Comments = detailVM.ExistingComments = data.GetRequest(detailVM.SR.RequestId).Comments;
            detailVM.NewComments = null;
        }
        SetFormModified(false);
    }

    public void Navigate()
    {
        Point cwXY = new Point(detailVM.SR.SRX, detailVM.SR.SRY);
        Point latLong = mapTools.ProjectCWToLatLong(cwXY);
        nav.TurnByTurnNavigateTo(latLong.getX(), latLong.getY());
    }

    public void CompleteChanged(boolean checked)
    {
        detailVM.SRComplete = checked;
        SetFormModified(true);
    }

    public void AddNewComment()
    {
        String comment = view.GetNewComment();
        AddNewComment(comment);
    }

    public void AddNewComment(String comment)
    {
        // Null or empty input changes nothing but still clears the input box. Otherwise the text
        // is appended: "a" then "b" gives "a\r\nb", and both the comments and the save button
        // refresh.
        if (comment != null && comment.length()>0)
        {
            if (detailVM.NewComments==null)
                detailVM.NewComments = comment;
            else
                detailVM.NewComments +=  NEW_LINE + comment;
            LoadComments();
            SetFormModified(true);
        }
        view.SetNewComment("");
    }

    public void InitComments()
    {
        // Copies the saved comments from the request. With no request loaded, ExistingComments
        // keeps any restored value.
        if (detailVM.SR != null)
            detailVM.ExistingComments = this.detailVM.SR.Comments;

        LoadComments();
    }

    private void LoadComments()
    {
        // NEW_LINE is inserted only when both saved and new text are present: "x" and "y" give
        // "x\r\ny". An empty result hides the comments area instead of loading it.
        String displayedComments = "";
        if (detailVM.ExistingComments != null)
            displayedComments += detailVM.ExistingComments;

        if (detailVM.NewComments != null && detailVM.NewComments.length()>0)
        {
            if (displayedComments.length()>0)
                displayedComments += NEW_LINE;
            displayedComments += detailVM.NewComments;
        }

        if (displayedComments.length()>0)
        {
            this.view.LoadComments(displayedComments);
            this.view.ShowComments(true);
        }
        else
            this.view.ShowComments(false);
    }

    public void SetFormModified(boolean state)
    {
        view.SetSaveEnabled(state);
    }

    /**
     * Orders by FinishDate, latest first. Entries with a null FinishDate come last.
     */
    private class LaborComparator implements Comparator<LaborCost>
    {
        @Override
        public int compare(LaborCost t1, LaborCost t2)
        {
            // When either date is null, Boolean.compare ranks false before true. A pair of (date,
            // null) therefore gives -1, putting the dated entry first, and two nulls compare as 0.
            if (t1.FinishDate != null && t2.FinishDate != null)
            {
                return t2.FinishDate.compareTo(t1.FinishDate); //descending
            }
            else
                return Boolean.compare(t1.FinishDate == null, t2.FinishDate == null);
        }
    }
}
