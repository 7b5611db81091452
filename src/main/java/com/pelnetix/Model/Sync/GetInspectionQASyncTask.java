/*
 * Downloads inspection question templates and recorded answers from the AMS inspection service and
 * stores them locally as question and answer-option view models. Run works in two phases over the
 * inspections in the shared SyncData. It first fetches each distinct template once, then fetches
 * all answers in a single request and merges them into the templates through ConvertQAsToQVMs
 * before CacheQuestionAndAnswerVMs writes the result. The second phase runs only when every
 * template fetch succeeded, and failures are collected in errorList rather than thrown. Each phase
 * reports one progress step whether or not it did any work.
 */
package com.pelnetix.Model.Sync;

import com.pelnetix.Model.AnswerOptionVM;
import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.IProgressUpdater;
import com.pelnetix.Model.Interfaces.ISyncTask;
import com.pelnetix.Model.QuestionVM;
import com.pelnetix.core.CoreResponseStatus;
import com.pelnetix.core.InspQuestAnswer;
import com.pelnetix.core.InspTempQuestion;
import com.pelnetix.core.InspTemplateQA;
import com.pelnetix.core.InspectionAnswer;
import com.pelnetix.core.InspectionBase;
import com.pelnetix.core.InspectionService;
import com.pelnetix.core.QuestAnswerFormat;
import com.pelnetix.core.Services;

import java.util.ArrayList;
import java.util.HashMap;

public class GetInspectionQASyncTask implements ISyncTask {
    private final static String TAG = "CW-GetInspectionQASyncTask";

    /**
     * Holds one entry per failed service call and is never cleared, so a second Run on the same
     * instance after a failure skips both phases.
     */
    private ArrayList<ErrorMessage> errorList = new ArrayList<ErrorMessage>();

    private final ILogger log;
    private final Services svc;
    private final IDbDataAccess dbData;
    private final SyncData data;
    /**
     * Stored answer value that marks a checkbox option as selected; any other recorded value sets
     * Selected to false.
     */
    private static final String CHECKED = "CHECKED";

    public GetInspectionQASyncTask(ILogger log, Services svc, IDbDataAccess dbData, SyncData data) {
        this.log = log;
        this.svc = svc;
        this.dbData = dbData;
        this.data = data;
    }

    @Override
    public boolean Run(IProgressUpdater updater) {
        log.i(TAG, "Getting inspection QA");

        // Keyed by template id, so inspections that share a template cost one request. It also
        // decides which inspections get questions in the second phase.
        HashMap<Integer, InspTemplateQA> qaMap = new HashMap<Integer, InspTemplateQA>();
        // The error check runs once, before the loop. A failed template fetch therefore does not
        // stop the remaining templates from being fetched; it only blocks the answers phase.
        if (data.inspIdList.size() > 0 && errorList.size() == 0) {
            for (InspectionBase insp : data.inspBaseList) {
                if (!qaMap.containsKey(insp.InspTemplateId)) {
                    InspectionService.QA qaRequest = new InspectionService.QA();
                    qaRequest.InspTemplateId = insp.InspTemplateId;
                    InspectionService.QAResponse qaResponse = svc.AMS.Inspection(qaRequest);

                    if (qaResponse.Status.intValue() == CoreResponseStatus.Ok) {
                        InspTemplateQA qas = qaResponse.Value;
                        qaMap.put(insp.InspTemplateId, qas);
                        // Only the inspection that triggered the fetch reaches this line. Later
                        // inspections with the same template find it already in qaMap and skip
                        // this block.
                        dbData.UpdateInspectionBase(insp.InspectionId, qas.BranchingModel.booleanValue());
                    } else {
                        log.e(TAG, "Error! " + qaResponse.Message);
                        errorList.add(new ErrorMessage("ams/inspection/qa", Services.toJson(qaRequest), qaResponse.Status, qaResponse.Message));
                    }
                }
            }
        }
        // Counts as one of the two steps from GetTotalProgressCount, even when the phase was
        // skipped.
        updater.FinishedTask();

        if (data.inspIdList.size() > 0 && errorList.size() == 0) {
            InspectionService.Answers answersRequest = new InspectionService.Answers();
            // One request covers every inspection id. The returned list is shared by all
            // conversions and filtered per inspection inside ConvertQAsToQVMs.
            answersRequest.InspectionIds = data.inspIdList;
            InspectionService.AnswersResponse answersResponse = svc.AMS.Inspection(answersRequest);

            if (answersResponse.Status.intValue() == CoreResponseStatus.Ok) {
                ArrayList<InspectionAnswer> allAnswerList = answersResponse.Value;
                ArrayList<QuestionVM> questionVMList = new ArrayList<QuestionVM>();
                for (InspectionBase insp : data.inspBaseList) {
                    if (qaMap.containsKey(insp.InspTemplateId)) {
                        InspTemplateQA qas = qaMap.get(insp.InspTemplateId);
                        ArrayList<QuestionVM> questionVMs = ConvertQAsToQVMs(insp.InspectionId, qas, allAnswerList);
                        questionVMList.addAll(questionVMs);
                    }
                }
                // Runs only after every inspection has been converted, so no question from this
                // phase is written before the whole list is built.
                CacheQuestionAndAnswerVMs(questionVMList);
            } else {
                log.e(TAG, "Error! " + answersResponse.Message);
                errorList.add(new ErrorMessage("ams/inspection/answers", Services.toJson(answersRequest), answersResponse.Status, answersResponse.Message));
            }
        }
        updater.FinishedTask();

        return errorList.size() == 0;
    }

    @Override
    public ArrayList<ErrorMessage> GetErrorMessages() {
        return errorList;
    }

    @Override
    public int GetTotalProgressCount() {
        return 2;
    }

    /**
     * Writes each question, then each of its options under that question's QuestionVMId.
     */
    private void CacheQuestionAndAnswerVMs(ArrayList<QuestionVM> questionVMList) {
        for (QuestionVM questionVM : questionVMList) {
            dbData.AddQuestionVM(questionVM);
            for (AnswerOptionVM answer : questionVM.Options) {
                dbData.AddAnswerOptionVM(questionVM.QuestionVMId, answer);
            }
        }
    }

    /**
     * Builds one QuestionVM per template question for the given inspection, with one option per
     * template answer whose QuestionId matches. Recorded answers must match on both question id
     * and inspection id. The work grows as questions × template answers × recorded answers.
     */
    private ArrayList<QuestionVM> ConvertQAsToQVMs(int inspId, InspTemplateQA qas, ArrayList<InspectionAnswer> inspectionAnswerList) {
        ArrayList<QuestionVM> questionVMList = new ArrayList<QuestionVM>();
        for (InspTempQuestion questionTemplate : qas.Questions) {
            QuestionVM questionVM = new QuestionVM();
            questionVM.QuestionId = questionTemplate.QuestionId;
            questionVM.Text = questionTemplate.Question;
            questionVM.SequenceId = questionTemplate.QuestionSequence;
            questionVM.Type = questionTemplate.QuestionType;
            questionVM.InspectionId = inspId;
            questionVM.Options = new ArrayList<AnswerOptionVM>();

            for (InspQuestAnswer answerTemplate : qas.Answers) {
                if (answerTemplate.QuestionId.equals(questionTemplate.QuestionId)) {
                    AnswerOptionVM option = new AnswerOptionVM();
                    option.AnswerId = answerTemplate.AnswerId;
                    // Checkbox, free-text and date options start empty and get a value only from a
                    // recorded answer.
                    option.AnswerValue = "";

                    // The answer format decides the question's sub type; other formats keep the template answer as the option value
                    if (answerTemplate.AnswerFormat.intValue() == QuestAnswerFormat.CHECKED || answerTemplate.AnswerFormat.intValue() == QuestAnswerFormat.UNCHECK) {
                        questionVM.SubType = QuestionVM.SUBTYPE_CHECKBOX;
                    } else if (answerTemplate.AnswerFormat.intValue() == QuestAnswerFormat.FREETEXT) {
                        questionVM.SubType = QuestionVM.SUBTYPE_FREEFORM;
                    } else if (answerTemplate.AnswerFormat.intValue() == QuestAnswerFormat.DATE) {
                        questionVM.SubType = QuestionVM.SUBTYPE_DATE;
                    } else {
                        option.AnswerValue = answerTemplate.Answer;
                    }

                    // With a null answer list, options keep their template values and no selection
                    // is made.
                    if (inspectionAnswerList != null) {
                        for (InspectionAnswer inspAnswer : inspectionAnswerList) {
                            if (inspAnswer.QuestionId.equals(questionTemplate.QuestionId)) {
                                if (inspAnswer.InspectionId.equals(inspId)) {
                                    // SubType is read from the question, so it reflects the latest
                                    // format set by this option or an earlier option of the same
                                    // question, not necessarily this option's own format.
                                    if (questionVM.SubType == QuestionVM.SUBTYPE_CHECKBOX) {
                                        option.Selected = inspAnswer.AnswerValue.equals(CHECKED) ? true : false;
                                    } else if (questionVM.SubType == QuestionVM.SUBTYPE_FREEFORM) {
                                        // If several recorded answers match, the last one in the
                                        // list wins; the same holds for dates below.
                                        option.AnswerValue = inspAnswer.AnswerValue;
                                    } else if (questionVM.SubType == QuestionVM.SUBTYPE_DATE) {
                                        option.AnswerValue = inspAnswer.AnswerValue;
                                    } else {
                                        // For a choice question with template answers "Yes" and
                                        // "No" and a recorded "No", only the "No" option gets
                                        // Selected set to true. A non-matching answer leaves
                                        // Selected unchanged.
                                        if (inspAnswer.AnswerValue.equals(answerTemplate.Answer)) {
                                            option.Selected = true;
                                        }
                                    }
                                }
                            }
                        }

                    }
                    questionVM.Options.add(option);
                }
            }
            questionVMList.add(questionVM);
        }
        return questionVMList;
    }
}
