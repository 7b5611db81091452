/*
 * Drives an inspection detail screen. InitMain restores or loads the inspection, its questions and
 * their answer options into one view model. InitDetails pushes that model to the view, and Save
 * gathers the view's current answers and writes them, with the completion state, inside one
 * transaction. GetState serializes the model so InitMain can rebuild it without reloading.
 * Completion and observation edits only change the model flag and the save button; nothing is
 * written until Save, and InitMain must run before InitDetails, Save or Navigate because they read
 * the inspection it sets.
 */
package com.pelnetix.Presentation.Inspection;

import com.pelnetix.Model.AnswerOptionVM;
import com.pelnetix.Model.Inspection;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.IMapTools;
import com.pelnetix.Model.Interfaces.INavigator;
import com.pelnetix.Model.Interfaces.IPreferenceData;
import com.pelnetix.Model.Interfaces.IRecentsManager;
import com.pelnetix.Model.QuestionVM;
import com.pelnetix.View.Activities.Inspection.InspectionDetailFragment;
import com.pelnetix.core.InspectionAnswer;
import com.pelnetix.core.Services;
import com.esri.core.geometry.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class InspectionDetailPresenter
{
    /**
     * Holds the serializable screen state: the inspection, its question view models with their
     * options, and the completion flag bound to the switch.
     */
    public class InspViewModel
    {
        private Inspection Insp;
        private boolean InspChanged;
        private boolean InspComplete;
        ArrayList<QuestionVM> InspectionQuestionVMs;
    }

    public interface IInspectionMainView
    {
        void LoadQuestionsAndAnswers(ArrayList<QuestionVM> questionVMs);
        ArrayList<QuestionVM> GetQuestionsAndAnswers();
        void LoadInspection(Inspection insp);
        void SetSaveEnabled(boolean state);
        void SetCompleteSwitch(boolean checked);
        void SetHeaderText(String text);
    }

    private static final String TAG = "CW-InspectionDetailPresenter";
    private IInspectionMainView view;
    private IDbDataAccess data;
    private IPreferenceData prefs;
    private ILogger log;
    private IRecentsManager rMgr;
    private INavigator nav;
    private IMapTools mapTools;
    private InspViewModel detailVM;
    /**
     * These are the answer values written for checkbox questions, chosen from the option's
     * Selected flag.
     */
    private static final String CHECKED = "CHECKED";
    private static final String UNCHECK = "UNCHECK";
    private InspectionDetailFragment inspectionDetailFragment;

    public InspectionDetailPresenter(IInspectionMainView view, IDbDataAccess data, IPreferenceData prefs,
                                     ILogger log, IRecentsManager rMgr, INavigator nav, IMapTools mapTools)
    {
        this.view = view;
        this.data = data;
        this.prefs = prefs;
        this.log = log;
        this.rMgr = rMgr;
        this.nav = nav;
        this.mapTools = mapTools;
        this.detailVM = new InspViewModel();
    }

    public InspectionDetailPresenter(InspectionDetailFragment inspectionDetailFragment)
    {
        super();
        this.inspectionDetailFragment = inspectionDetailFragment;
    }

    public void InitMain(int inspectionId, String viewStateJSON)
    {
        // Restored state replaces the fresh model created by the constructor. If that state
        // already holds an inspection, the reload below is skipped, so unsaved edits survive.
        if (viewStateJSON !=null && viewStateJSON.length()>0)
            this.detailVM = Services.fromJson(viewStateJSON, InspViewModel.class);

        // Questions are fetched by the inspection's own id. Each question then gets its answer
        // options, which takes one query per question.
        if (detailVM.Insp==null)
        {
            detailVM.Insp = data.GetInspectionBase(inspectionId);
            detailVM.InspectionQuestionVMs = data.GetQuestionVMsForInspections(detailVM.Insp.InspectionId);
            for (QuestionVM question : detailVM.InspectionQuestionVMs)
            {
                question.Options = data.GetAnswerVMsForQuestionVM(question.QuestionVMId);
            }
        }
        // The view is recorded as recent on every call, whether the state was restored or freshly
        // loaded.
        rMgr.InspectionViewed(inspectionId);
    }

    public String GetState()
    {
        return Services.toJson(detailVM);
    }

    public void InitDetails()
    {
        if (detailVM.Insp != null)
        {
            // The header shows the template name, then the id: template "Hydrant" with id 42 gives
            // "Hydrant #42".
            view.SetHeaderText(String.format("%s #%s", detailVM.Insp.InspTemplateName, detailVM.Insp.InspectionId));
            view.LoadInspection(detailVM.Insp);
            // Sorts the model's list in place by ascending SequenceId, so questions with sequences
            // 3 and 1 appear as 1 then 3.
            Collections.sort(detailVM.InspectionQuestionVMs, new QuestionComparator());
            view.LoadQuestionsAndAnswers(detailVM.InspectionQuestionVMs);
        }
        // Runs even when no inspection is loaded, using the model's stored flag, which is false on
        // a fresh model.
        view.SetCompleteSwitch(detailVM.InspComplete);
    }

    public void Save()
    {
        // Answers are rebuilt from what the view holds now, not from the model, so edits made in
        // the view are included.
        ArrayList<QuestionVM> questionVMs = view.GetQuestionsAndAnswers();
        ArrayList<InspectionAnswer> answers = new ArrayList<InspectionAnswer>();

        for(QuestionVM questVM : questionVMs)
        {
            //CheckBox
            if (questVM.Type == QuestionVM.TYPE_SINGLE && questVM.SubType == QuestionVM.SUBTYPE_CHECKBOX)
            {
                // Checkbox, freeform and date questions must carry exactly one option. With zero
                // or several options they produce no answer row.
                if (questVM.Options.size()==1)
                {
                    AnswerOptionVM answerVM = questVM.Options.get(0);
                    InspectionAnswer answer = new InspectionAnswer();
                    answer.QuestionId = questVM.QuestionId;
                    answer.AnswerId = answerVM.AnswerId;
                    if (answerVM.Selected)
                        answer.AnswerValue = CHECKED;
                    else
                        answer.AnswerValue = UNCHECK;
                    answers.add(answer);
                }
            }
            // single-option answer keeps the option's value
            else if (questVM.Type == QuestionVM.TYPE_SINGLE && questVM.SubType == QuestionVM.SUBTYPE_FREEFORM)
            {
                if (questVM.Options.size()==1)
                {
                    AnswerOptionVM answerVM = questVM.Options.get(0);
                    InspectionAnswer answer = new InspectionAnswer();
                    answer.QuestionId = questVM.QuestionId;
                    answer.AnswerId = answerVM.AnswerId;
                    answer.AnswerValue = answerVM.AnswerValue;
                    answers.add(answer);
                }
            }
            // single-option answer keeps the option's value
            else if (questVM.Type == QuestionVM.TYPE_SINGLE && questVM.SubType == QuestionVM.SUBTYPE_DATE)
            {
                if (questVM.Options.size()==1)
                {
                    AnswerOptionVM answerVM = questVM.Options.get(0);
                    InspectionAnswer answer = new InspectionAnswer();
                    answer.QuestionId = questVM.QuestionId;
                    answer.AnswerId = answerVM.AnswerId;
                    answer.AnswerValue = answerVM.AnswerValue;
                    answers.add(answer);
                }
            }
            // other answers: one entry per selected option
            else if (questVM.Type == QuestionVM.TYPE_SINGLE || questVM.Type == QuestionVM.TYPE_MULTIPLE)
            {
                for (AnswerOptionVM answerVM : questVM.Options)
                {
                    if (answerVM.Selected)
                    {
                        InspectionAnswer answer = new InspectionAnswer();
                        answer.QuestionId = questVM.QuestionId;
                        answer.AnswerId = answerVM.AnswerId;
                        answer.AnswerValue = answerVM.AnswerValue;
                        answers.add(answer);
                    }
                }
            }
        }

        int inspectorSid = 0;
        // Completing stamps both dates with the current time and records the current user's
        // EmployeeSid as the inspector. Otherwise both dates are reset with Services.nullDate and
        // inspector id 0 is sent.
        if (detailVM.InspComplete)
        {
            detailVM.Insp.InspDate = new java.util.Date();
            detailVM.Insp.ActFinishDate = new java.util.Date();
            inspectorSid = prefs.GetCurrentUser().EmployeeSid;
        }
        else
        {
            detailVM.Insp.InspDate = Services.nullDate();
            detailVM.Insp.ActFinishDate = Services.nullDate();
        }
        // Between BeginTransaction and EndTransaction, each question's option rows are deleted and
        // every option is re-added, selected or not, and then the inspection row is updated.
        // SetTransactionSuccessful is called only after all of these writes.
        data.BeginTransaction();
        for(QuestionVM qVM : questionVMs)
        {
            data.DeleteAnswerOptionVMsForQuestionVM(qVM.QuestionVMId);
            for (AnswerOptionVM answer : qVM.Options)
                data.AddAnswerOptionVM(qVM.QuestionVMId, answer);
        }
        data.UpdateInspectionBase(detailVM.Insp.InspectionId, inspectorSid, detailVM.Insp.InspDate, detailVM.Insp.ActFinishDate, answers, true);
        data.SetTransactionSuccessful();
        data.EndTransaction();
        log.i(TAG, "Saving complete!");
        // Save stays disabled until the next change re-enables it.
        SetFormModified(false);
    }

    public void Navigate()
    {
        // The inspection's coordinates are projected through mapTools, and the projected x and y
        // are passed to turn-by-turn navigation.
        Point cwXY = new Point(detailVM.Insp.InspX, detailVM.Insp.InspY);
        Point latLong = mapTools.ProjectCWToLatLong(cwXY);
        nav.TurnByTurnNavigateTo(latLong.getX(), latLong.getY());
    }

    public void CompleteChanged(boolean checked)
    {
        // Only the model flag changes here; Save reads it later to set the dates and the
        // inspector.
        detailVM.InspComplete = checked;
        SetFormModified(true);
    }

    public void ObservationChanged()
    {
        SetFormModified(true);
    }

    private class QuestionComparator implements Comparator<QuestionVM>
    {
        @Override
        public int compare(QuestionVM questionVM1, QuestionVM questionVM2)
        {
            // Returns the sequence difference: sequences 2 and 5 give -3, so 2 sorts first.
            return (questionVM1.SequenceId - questionVM2.SequenceId);
        }
    }

    public void SetFormModified(boolean state)
    {
        view.SetSaveEnabled(state);
    }
}
