/*
 * Drives the detail screen for one case task: its result, its checklist of corrections each with a
 * status, and its comments. InitMain restores state from JSON or loads the task, the selectable
 * results, the corrections and their allowed statuses; InitDetails then pushes that state to the
 * view. Picking a result, choosing a correction status or editing a correction comment changes
 * only the in-memory state and marks the form modified, which enables Save. Save writes back only
 * what differs from the database, then disables Save. Comments skip that state: each add or delete
 * is written at once and the list is reloaded through InitComments.
 */
package com.pelnetix.Presentation.Case;

import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.IPreferenceData;
import com.pelnetix.View.Tools.Functions;
import com.pelnetix.core.CaCorrStatusItem;
import com.pelnetix.core.CaCorrectionsItem;
import com.pelnetix.core.CaTaskCommentsItem;
import com.pelnetix.core.CaTaskItem;
import com.pelnetix.core.CaTaskResultsitem;
import com.pelnetix.core.Services;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CaseTaskMainPresenter {
    private static final String TAG = "CaseTaskMainPresenter";
    //region Helpers
    public interface ITaskMainView {
        public void LoadTask(CaTaskItem task);
        public void SetResultEditable(boolean isEditable);
        public void LoadTaskResults(ArrayList<String> results);
        public void SetResultText(String value);
        public void SetSaveEnabled(boolean isEnabled);
        public void LoadChecklists(ArrayList<CorrectionItem> corrections);
        public void ShowStatusPicker(Long caseCorrectionId, ArrayList<String> statusValues);
        public void SetCorrectionStatus(Long caCorrectionId, String value);
        public void LoadComments(ArrayList<CaTaskCommentsItem> comments);
    }

    /**
     * View row for one correction; SelectedStatusText stays null unless InitDetails finds a status
     * whose id matches the correction's stored status.
     */
    public class CorrectionItem {
        public CorrectionItem(CaCorrectionsItem correction) {
            CaCorrectionId = correction.CaCorrectionsId;
            Description = correction.CorrDesc;
            Comments = correction.CommentText;
            Statuses = new ArrayList<>();
        }

        public Long CaCorrectionId;
        public String Description;
        public String SelectedStatusText;
        public String Comments;
        public ArrayList<String> Statuses;

    }

    private class CommentsComparator implements Comparator<CaTaskCommentsItem> {
        @Override
        public int compare(CaTaskCommentsItem lhs, CaTaskCommentsItem rhs) {
            // Newest first; needs a non-null DateCreated on both sides, which InitComments ensures
            // before sorting.
            return rhs.DateCreated.compareTo(lhs.DateCreated);
        }
    }

    /**
     * Everything GetState serializes. CorrectionStatuses maps a correction id to the statuses
     * allowed for it, and FormModified is kept so the Save button state survives a restore.
     */
    private class CaseTaskMainState {
        public CaTaskItem Task;
        public ArrayList<CaTaskResultsitem> ResultList;
        public ArrayList<CaCorrectionsItem> Corrections;
        public Map<Long,ArrayList<CaCorrStatusItem>> CorrectionStatuses;
        public CaTaskResultsitem SelectedResult;
        public boolean FormModified;
    }
    //endregion

    //region Fields
    private final ITaskMainView view;
    private final IDbDataAccess data;
    private final ILogger log;

    private final IPreferenceData prefs;

    private CaseTaskMainState state;
    //endregion

    //region Constructors and Initializers
    public CaseTaskMainPresenter(ITaskMainView view, IDbDataAccess dbData, IPreferenceData prefs, ILogger log) {
        this.view = view;
        this.data = dbData;
        this.prefs = prefs;
        this.state = new CaseTaskMainState();
        this.log = log;
    }
    //endregion

    //region Methods
    public void InitMain(long caseTaskId, String jsonState) {
        if (jsonState != null && jsonState.length() > 0) {
            state = Services.fromJson(jsonState, CaseTaskMainState.class);
        }

        // A restored state that holds a task skips every database read below.
        if (state.Task == null) {
            state.Task = data.GetCaseTask(caseTaskId);
            state.ResultList = data.GetCaTaskResultsItems(caseTaskId);

            if (state.Task.ResultId != null && state.Task.ResultId > 0) {
                CaTaskResultsitem result = new CaTaskResultsitem();
                result.ResultCode = state.Task.ResultCode;
                result.ResultID = state.Task.ResultId;
            }

            state.Corrections = data.GetCaseCorrectionItems(caseTaskId);
            // With no corrections, CorrectionStatuses stays null, and InitDetails checks for that
            // before using it.
            if (state.Corrections != null) {
                ArrayList<Long> caCorrectionIds = new ArrayList<>();
                for (CaCorrectionsItem item : state.Corrections) {
                    caCorrectionIds.add(item.CaCorrectionsId);
                }
                // A single query fetches the statuses for all corrections at once; the loop below
                // groups them by correction.
                ArrayList<CaCorrStatusItem> statuses = data.GetCaseCorrStatusItems(caCorrectionIds);

                state.CorrectionStatuses = new HashMap<>();
                // Grouping example: statuses with correction ids 5, 5, 7 produce {5: [first,
                // second], 7: [third]}, each list keeping query order.
                for (CaCorrStatusItem status : statuses) {
                    if (!state.CorrectionStatuses.containsKey(status.CaCorrectionsId))
                        state.CorrectionStatuses.put(status.CaCorrectionsId, new ArrayList<CaCorrStatusItem>());
                    state.CorrectionStatuses.get(status.CaCorrectionsId).add(status);
                }
            }
        }
    }

    public void InitDetails(){
        if(state.Task != null) {
            view.LoadTask(state.Task);

            // A task that already has a saved result shows it read-only; otherwise the list of
            // selectable results is offered.
            if(state.Task.ResultCode != null && state.Task.ResultCode.length() > 0){
                view.SetResultEditable(false);
                view.SetResultText(state.Task.ResultCode);
            }
            else{
                view.SetResultEditable(true);
                ArrayList<String> resultValues = new ArrayList<>();
                for(CaTaskResultsitem result : state.ResultList)
                    resultValues.add(result.ResultCode);
                view.LoadTaskResults(resultValues);
            }

            // A result that was picked but not yet saved overrides the text shown.
            if(state.SelectedResult != null) {
                view.SetResultText(state.SelectedResult.ResultCode);
            }

            // Restores the Save button from state, so unsaved edits from a restored session stay
            // saveable.
            view.SetSaveEnabled(state.FormModified);

            // The checklist is sent only when there is at least one correction.
            if (state.Corrections != null && state.Corrections.size() > 0) {
                ArrayList<CorrectionItem> viewItems = new ArrayList<>();
                for (CaCorrectionsItem correction : state.Corrections) {
                    CorrectionItem viewItem = new CorrectionItem(correction);

                    if (state.CorrectionStatuses != null && state.CorrectionStatuses.containsKey(correction.CaCorrectionsId)) {
                        for (CaCorrStatusItem status : state.CorrectionStatuses.get(correction.CaCorrectionsId)) {
                            viewItem.Statuses.add(status.CorrStatusCode);
                            // When a status's id equals the correction's stored status id, its
                            // code becomes the displayed selection; a correction with no stored
                            // status shows nothing selected.
                            if(correction.CorrStatusId != null && Functions.EqualsLong(correction.CorrStatusId, status.CorrStatusId))
                                viewItem.SelectedStatusText = status.CorrStatusCode;
                        }
                    }

                    viewItems.add(viewItem);
                }
                view.LoadChecklists(viewItems);
            }
        }
    }

    public void InitComments() {
        // Reads state.Task, so InitMain must have loaded the task first.
        ArrayList<CaTaskCommentsItem> comments = data.GetCommentsForTask(state.Task.CaTaskId);
        for (int i=0; i < comments.size(); i++) {
            // Missing dates are set to now so the comparator can run; those comments sort as the
            // newest.
            if (comments.get(i).DateCreated == null) {
                comments.get(i).DateCreated = new Date();
            }
        }
        Collections.sort(comments, new CommentsComparator());
        view.LoadComments(comments);
    }

    public void Save() {
        // The task is written first, then the corrections; afterwards the form counts as
        // unmodified.
        SaveTask();
        SaveCorrections();

        // Once a result is stored, the result field becomes read-only, matching what InitDetails
        // shows for a task that has a result code.
        if(state.Task.ResultCode != null && state.Task.ResultCode.length() > 0)
            view.SetResultEditable(false);
        SetFormModified(false);
    }

    private void SaveTask() {
        // The database copy is re-read so a write happens only when the result code really
        // changed. For example, original "PASS" and selected "PASS" write nothing. With no
        // selected result, nothing is written.
        CaTaskItem origTask = data.GetCaseTask(state.Task.CaTaskId);
        if (state.SelectedResult != null) {
            // The in-memory task takes the selected code even when no write is needed, so the
            // read-only check in Save sees it.
            state.Task.ResultCode = state.SelectedResult.ResultCode;
            if (!Functions.EqualsString(origTask.ResultCode,state.Task.ResultCode))
                data.UpdateCaseTask(
                        state.Task.CaTaskId,
                        state.Task.ResultCode,
                        true);
        }
    }

    /**
     * Each correction is re-read from the database and written only if its status or comment
     * differs. A task without corrections writes nothing.
     */
    private void SaveCorrections() {
        if (this.state.Corrections == null) return;
        for (CaCorrectionsItem currentItem : this.state.Corrections) {
            CaCorrectionsItem origItem = data.GetCaseCorrectionItem(currentItem.CaCorrectionsId);
            // For example, a status change from 3 to 4 with the same comment sends one update
            // carrying the new status and the current comment.
            if (!Functions.EqualsLong(currentItem.CorrStatusId, origItem.CorrStatusId) || !Functions.EqualsString(currentItem.CommentText, origItem.CommentText))
                data.UpdateCaseCorrection(
                        currentItem.CaCorrectionsId,
                        currentItem.CorrStatusId,
                        currentItem.CommentText,
                        true);
        }
    }

    public String GetState() {
        return Services.toJson(state);
    }

    public void ResultItemClicked(String item){
        // Matches by result code text. If none matches, SelectedResult and the shown text stay as
        // they were, yet the form is still marked modified.
        for(CaTaskResultsitem result : state.ResultList){
            if(Functions.EqualsString(result.ResultCode, item)) {
                state.SelectedResult = result;
                view.SetResultText(result.ResultCode);
                break;
            }
        }
        SetFormModified(true);
    }

    /**
     * Keeps the state flag and the Save button in step; every change of the modified state goes
     * through here.
     */
    private void SetFormModified(boolean modified) {
        this.state.FormModified = modified;
        view.SetSaveEnabled(modified);
    }

    public void CorrectionStatusPickerClicked(Long caCorrectionsId) {
        // The picker opens only when the correction has at least one allowed status; otherwise the
        // click does nothing.
        ArrayList<CaCorrStatusItem> statusList = state.CorrectionStatuses.get(caCorrectionsId);
        if (statusList != null && statusList.size() > 0) {
            ArrayList<String> statuses = new ArrayList<>();
            for (CaCorrStatusItem status : statusList)
                statuses.add(status.CorrStatusCode);
            view.ShowStatusPicker(caCorrectionsId,statuses);
        }
    }

    public void CorrectionStatusSelected(Long caCorrectionsId,String corrStatusText) {

        // The form is marked modified before the lookup, so even an unknown id enables Save.
        this.SetFormModified(true);

        CaCorrectionsItem correction = null;
        for (CaCorrectionsItem corrItem : this.state.Corrections) {
            if (Functions.EqualsLong(corrItem.CaCorrectionsId, caCorrectionsId)) {
                correction = corrItem;
                break;
            }
        }

        if (correction != null) {
            // Maps the chosen text back to a status id by its code. If no code matches,
            // CorrStatusId keeps its old value while the view still shows the chosen text.
            for (CaCorrStatusItem status : state.CorrectionStatuses.get(caCorrectionsId)) {
                if (Functions.EqualsString(status.CorrStatusCode, corrStatusText)) {
                    correction.CorrStatusId = status.CorrStatusId;
                    break;
                }
            }
        }
        else {
            log.e(TAG,"CaCorrectionsItem not found with Id=" + caCorrectionsId);
        }
        // The view is updated whether or not the correction was found.
        view.SetCorrectionStatus(caCorrectionsId, corrStatusText);
    }

    public void CorrectionCommentChanged(Long caCorrectionId,String commentText) {
        this.SetFormModified(true);

        // An id that matches no correction changes nothing, though the form has already been
        // marked modified.
        for(CaCorrectionsItem correction : this.state.Corrections) {
            if (Functions.EqualsLong(correction.CaCorrectionsId, caCorrectionId)) {
                correction.CommentText = commentText;
                break;
            }
        }
    }

    public void TaskCommentsDeleteClicked(ArrayList<Long> idList) {
        // A null or empty list does nothing; otherwise the comments are deleted and the list is
        // reloaded.
        if (idList != null && idList.size() > 0) {
            data.DeleteCaTaskCommentItems(idList);
            this.InitComments();
        }
    }

    public void CommentAddClicked(String comment) {
        // A null or empty comment is ignored.
        if (comment != null && comment.length() > 0) {
            CaTaskCommentsItem commentItem = new CaTaskCommentsItem();
            commentItem.Commenttext = comment;
            commentItem.CaTaskId = this.state.Task.CaTaskId;
            // The new comment takes its id from GetNextTempId and is written immediately, apart
            // from Save and FormModified.
            commentItem.CaTaskCommentId = (long)data.GetNextTempId();
            commentItem.CreatedByLoginId = prefs.GetCurrentUser().LoginName;
            commentItem.DateCreated = new Date();
            data.AddCaTaskCommentsItem(commentItem, true);

            this.InitComments();
        }
    }
    //endregion
}
