/*
 * Shows one inspection's location, completed switch and questions, building one row per question
 * or answer option at runtime and writing each edit straight back into the AnswerOptionVM objects
 * of the list passed in. The host activity must implement IDetailEventListener; it is captured in
 * onAttach and told when the fragment resumes, when the switch flips and when an answer changes.
 * LoadInspection has to run before LoadQuestionsAndAnswers, because it sets branchingModel, which
 * decides whether any question rows are built. Radio buttons of a single-answer question are
 * grouped by question id in radioButtonMap so that onClick can uncheck their siblings. Both load
 * methods touch views, so onCreateView must already have run.
 */
package com.pelnetix.View.Activities.Inspection;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.pelnetix.Model.AnswerOptionVM;
import com.pelnetix.Model.Inspection;
import com.pelnetix.Model.QuestionVM;
import com.pelnetix.View.Controls.CWRadioButton;
import com.pelnetix.View.Controls.DatePickerDialogFragment;
import com.pelnetix.View.Controls.DatePickerFragment;
import com.pelnetix.View.Tools.Functions;
import com.pelnetix.android2014.R;
import com.pelnetix.core.Services;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class InspectionDetailFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener, DatePickerDialogFragment.MyOnDateSetListener {
    private static final String TAG = "CW-InspectionDetailFragment";
    TextView txtLocation, txtQuestionAnswerError;
    LinearLayout pnlLocation;
    LinearLayout pnlQuestionAnswer;
    Switch swcCompleted;
    DatePickerFragment datePicker;
    /**
     * Copied from the inspection in LoadInspection; when true, LoadQuestionsAndAnswers shows the
     * error text instead of building any rows.
     */
    private boolean branchingModel;
    /**
     * Keys are QuestionVMId values; each list holds that single-answer question's radio buttons in
     * option order, so a newly checked button can uncheck the others.
     */
    private HashMap<Integer, ArrayList<CWRadioButton>> radioButtonMap;
    /**
     * The same list object given to LoadQuestionsAndAnswers; the row handlers change its options
     * in place, so GetQuestionsAndAnswers hands back the edited answers. It stays null when the
     * branching model is used.
     */
    private ArrayList<QuestionVM> questionList;
    private IDetailEventListener listener;
    private TextView txtTitle;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time if the host does not implement the callback interface, since
            // every handler below calls listener without a null check.
            listener = (IDetailEventListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement IDetailEventListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, before any view is built, so the load methods can
        // always add to it.
        this.radioButtonMap = new HashMap<Integer, ArrayList<CWRadioButton>>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_inspection_detail, container, false);

        // Find our controls.
        txtLocation = (TextView) rootView.findViewById(R.id.txtLocation);
        txtQuestionAnswerError = (TextView) rootView.findViewById(R.id.txtQuestionAnswersError);
        pnlLocation = (LinearLayout) rootView.findViewById(R.id.pnlLocation);
        txtTitle = (TextView) rootView.findViewById(R.id.txtTitle);

        pnlQuestionAnswer = (LinearLayout) rootView.findViewById(R.id.pnlQuestionAnswers);

        // Completed switch
        swcCompleted = (Switch) rootView.findViewById(R.id.swcComplete);
        // Registered before LoadInspection or SetCompleteSwitch can run, so their setChecked calls
        // also reach DetailCompleteChanged whenever they change the switch state.
        swcCompleted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                listener.DetailCompleteChanged(isChecked);
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first; the host uses it as the signal that the views
        // exist and the details can be loaded.
        listener.DetailViewCreated();
    }

    public void LoadInspection(Inspection insp) {
        branchingModel = insp.BranchingModel;
        // A null or empty location hides the whole panel; no code here makes the panel visible
        // again.
        if (insp.Location != null && insp.Location.length() > 0) {
            txtLocation.setText(insp.Location);
        } else
            pnlLocation.setVisibility(View.GONE);

        // The inspection counts as completed when InspDate differs from Services.nullDate().
        swcCompleted.setChecked(!insp.InspDate.equals(Services.nullDate()));
    }

    public void LoadQuestionsAndAnswers(ArrayList<QuestionVM> questions) {
        // With the branching model no rows are built and questionList stays null.
        if (branchingModel) {
            pnlQuestionAnswer.setVisibility(View.GONE);
            txtQuestionAnswerError.setVisibility(View.VISIBLE);
        } else {
            this.questionList = questions;
            LayoutInflater inflater = getLayoutInflater(null);
            // Step through each question and assign correct layout based on Type and SubType
            for (int i = 0; i < questions.size(); i++) {
                final QuestionVM question = questions.get(i);
                // This subtype puts the question text itself beside one checkbox bound to the
                // question's first option, if there is one.
                if (question.SubType == QuestionVM.SUBTYPE_CHECKBOX) { // Single checkbox showing the question text
                    RelativeLayout row = (RelativeLayout) inflater.inflate(R.layout.template_qa_multi, null);
                    row.setClickable(true);
                    // A click anywhere on the row is forwarded to the checkbox, so onClick sees
                    // the toggled state and updates the option.
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CheckBox button = (CheckBox) view.findViewById(R.id.chkAnswer);
                            button.performClick();
                        }
                    });
                    TextView txtAnswer = (TextView) row.findViewById(R.id.txtAnswer);
                    txtAnswer.setText(question.Text);
                    CheckBox chkAnswer = (CheckBox) row.findViewById(R.id.chkAnswer);
                    if (question.Options.size() > 0)
                        chkAnswer.setTag(question.Options.get(0));
                    chkAnswer.setOnClickListener(this);
                    if (question.Options.size() > 0)
                        chkAnswer.setChecked(question.Options.get(0).Selected);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Adds an 8 dp gap above the row, converted to pixels for the current screen.
                    lp.topMargin = Functions.dpToPx(8, getActivity());
                    row.setLayoutParams(lp);
                    pnlQuestionAnswer.addView(row);
                } else {
                    // Add the title
                    LinearLayout titleRow = (LinearLayout) inflater.inflate(R.layout.template_qa_title, null);
                    TextView title = (TextView) titleRow.findViewById(R.id.title);
                    title.setText(question.Text);
                    pnlQuestionAnswer.addView(titleRow);

                    // The note text is bound to the first option and is set before the watcher is
                    // added, so loading an existing answer does not report a change.
                    if (question.SubType == QuestionVM.SUBTYPE_FREEFORM) { // Note
                        LinearLayout row = (LinearLayout) inflater.inflate(R.layout.template_qa_note_item, null);
                        EditText txtAnswer = (EditText) row.findViewById(R.id.txtAnswer);
                        if (question.Options.size() > 0)
                            txtAnswer.setTag(question.Options.get(0));
                        if (question.Options.size() > 0)
                            txtAnswer.setText(question.Options.get(0).AnswerValue);

                        txtAnswer.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Notifies the host on every text change, keystroke by keystroke.
                                listener.DetailObservationChanged();
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Stores the whole current text in the first option after each
                                // change.
                                question.Options.get(0).AnswerValue = s.toString();
                            }
                        });
                        pnlQuestionAnswer.addView(row);
                    } else if (question.SubType == QuestionVM.SUBTYPE_DATE) { // Date
                        LinearLayout row = (LinearLayout) inflater.inflate(R.layout.template_qa_date, null);
                        final Button button = (Button) row.findViewById(R.id.button);
                        if (question.Options.size() > 0)
                            button.setTag(question.Options.get(0));
                        // The stored date answer is a string; it is parsed back to a Date only
                        // when the question has an option.
                        String answerValue = question.Options.size() > 0 ? question.Options.get(0).AnswerValue : null;

                        Date answerDate = question.Options.size() > 0 ? question.AnswerDateFromString(answerValue, getActivity()) : null;
                        // A missing, unparseable or null-date answer shows the hint text in the
                        // hint colour; a real date is formatted with the short observation pattern
                        // in black.
                        if (question.Options.size() > 0 && answerDate != null && !answerDate.equals(Services.nullDate())) {
                            button.setText(DateFormat.format(getString(R.string.date_short_inspection_observations), answerDate));
                            button.setTextColor(getResources().getColor(android.R.color.black));
                        } else {
                            button.setText(R.string.hint_date);
                            button.setTextColor(getResources().getColor(R.color.hint_foreground_light));
                        }
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The option is read back from the button's tag. An empty
                                // AnswerValue, or one that parses to nothing or to the null date,
                                // opens the picker on the current local date; otherwise it opens
                                // on the stored date.
                                AnswerOptionVM answer = (AnswerOptionVM) v.getTag();
                                Calendar cal = Calendar.getInstance();

                                Date currentAnswerDate = answer.AnswerValue.equalsIgnoreCase("")
                                        ? null
                                        : question.AnswerDateFromString(answer.AnswerValue, getActivity());
                                if (currentAnswerDate == null || currentAnswerDate.equals(Services.nullDate())) {
                                    cal.setTime(question.GetCurrentDateInLocalTimeZone(getActivity()));
                                } else
                                    cal.setTime(currentAnswerDate);

                                // The dialog gets no date-set callback; the chosen date is read
                                // from its DatePicker only when OK is pressed.
                                final DatePickerDialog picker = new DatePickerDialog(getActivity(),
                                        null,
                                        cal.get(Calendar.YEAR),
                                        cal.get(Calendar.MONTH),
                                        cal.get(Calendar.DAY_OF_MONTH));

                                picker.setButton(DatePickerDialog.BUTTON_POSITIVE, getActivity().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        DatePicker dp = picker.getDatePicker();
                                        AnswerOptionVM answer = (AnswerOptionVM) button.getTag();
                                        // Starts from the current moment, so only year, month and
                                        // day come from the picker and the time of day is the
                                        // present one.
                                        Calendar cal = Calendar.getInstance();
                                        cal.set(Calendar.YEAR, dp.getYear());
                                        cal.set(Calendar.MONTH, dp.getMonth());
                                        cal.set(Calendar.DAY_OF_MONTH, dp.getDayOfMonth());

                                        // The answer is stored back as a string in the question's
                                        // own format, and only then is the host told and the
                                        // button updated.
                                        answer.AnswerValue = question.AnswerStringFromDate(cal.getTime(), getActivity());

                                        listener.DetailObservationChanged();
                                        button.setText(DateFormat.format(getString(R.string.date_short_inspection_observations), cal.getTime()));
                                        button.setTextColor(getResources().getColor(android.R.color.black));
                                    }
                                });
                                // Cancel leaves the stored answer and the button text as they
                                // were.
                                picker.setButton(DatePickerDialog.BUTTON_NEGATIVE, getActivity().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) { }
                                });
                                picker.show();
                            }
                        });
                        pnlQuestionAnswer.addView(row);
                    } else if (question.Type == QuestionVM.TYPE_SINGLE) { // Single answers
                        for (AnswerOptionVM option : question.Options) {
                            RelativeLayout row = (RelativeLayout) inflater.inflate(R.layout.template_qa_single, null);
                            row.setClickable(true);
                            row.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    RadioButton button = (RadioButton) view.findViewById(R.id.rdoAnswer);
                                    button.performClick();
                                }
                            });
                            TextView txtAnswer = (TextView) row.findViewById(R.id.txtAnswer);
                            txtAnswer.setText(option.AnswerValue);
                            CWRadioButton rdoAnswer = (CWRadioButton) row.findViewById(R.id.rdoAnswer);
                            rdoAnswer.setChecked(option.Selected);
                            rdoAnswer.setTag(option);
                            rdoAnswer.setOnClickListener(this);
                            rdoAnswer.Group = question.QuestionVMId;
                            // The first option of a question creates that question's list; later
                            // options are appended to it.
                            if (!radioButtonMap.containsKey(question.QuestionVMId))
                                radioButtonMap.put(question.QuestionVMId, new ArrayList<CWRadioButton>());
                            radioButtonMap.get(question.QuestionVMId).add(rdoAnswer);
                            pnlQuestionAnswer.addView(row);
                        }
                    } else if (question.Type == QuestionVM.TYPE_MULTIPLE) { // Multi answer
                        // Multiple-answer options are independent checkboxes with no grouping.
                        for (AnswerOptionVM option : question.Options) {
                            RelativeLayout row = (RelativeLayout) inflater.inflate(R.layout.template_qa_multi, null);
                            row.setClickable(true);
                            row.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    CheckBox button = (CheckBox) view.findViewById(R.id.chkAnswer);
                                    button.performClick();
                                }
                            });
                            TextView txtAnswer = (TextView) row.findViewById(R.id.txtAnswer);
                            txtAnswer.setText(option.AnswerValue);
                            CheckBox chkAnswer = (CheckBox) row.findViewById(R.id.chkAnswer);
                            chkAnswer.setChecked(option.Selected);
                            chkAnswer.setTag(option);
                            chkAnswer.setOnClickListener(this);
                            pnlQuestionAnswer.addView(row);
                        }
                    }
                }
                // Dividers go only between questions: three questions give two dividers and none
                // after the last. Passing the panel as root attaches the divider to it.
                if (i < questions.size() - 1)
                    inflater.inflate(R.layout.template_list_divider, pnlQuestionAnswer);
            }
        }
    }

    public void SetHeaderText(String text) {
        txtTitle.setText(text);
    }

    public void SetCompleteSwitch(boolean inspComplete) {
        swcCompleted.setChecked(inspComplete);
    }

    /**
     * Returns the list given to LoadQuestionsAndAnswers, with edits applied; null before that call
     * or under the branching model.
     */
    public ArrayList<QuestionVM> GetQuestionsAndAnswers() {
        return questionList;
    }

    @Override
    public void onClick(View view) {
        listener.DetailObservationChanged();
        if (view instanceof CWRadioButton) {
            CWRadioButton button = (CWRadioButton) view;
            // CWRadioButton.  Set the rest of this Group to false
            if (button.isChecked()) {
                ArrayList<CWRadioButton> buttonGroup = radioButtonMap.get(button.Group);
                for (int i = 0; i < buttonGroup.size(); i++) {
                    RadioButton otherButton = buttonGroup.get(i);
                    if (button != otherButton) {
                        listener.DetailObservationChanged();
                        otherButton.setChecked(false);
                        AnswerOptionVM otherAnswer = (AnswerOptionVM) otherButton.getTag();
                        otherAnswer.Selected = false;
                    }
                }
            }
            AnswerOptionVM answer = (AnswerOptionVM) button.getTag();
            answer.Selected = button.isChecked();
        } else if (view instanceof CheckBox) {
            CheckBox button = (CheckBox) view;
            AnswerOptionVM answer = (AnswerOptionVM) button.getTag();
            answer.Selected = button.isChecked();
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // When an EditText loses focus, its text is copied into its tagged option and the host is
        // notified.
        if (view instanceof EditText) {
            EditText txt = (EditText) view;
            // Store the edited text in the tagged answer when focus leaves
            if (!hasFocus) {
                listener.DetailObservationChanged();
                AnswerOptionVM answer = (AnswerOptionVM) txt.getTag();
                answer.AnswerValue = txt.getText().toString();
            }
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day, int activityId) {
    }

    /**
     * Callbacks the host must implement: the fragment has resumed, the completed switch changed,
     * and an answer changed.
     */
    public interface IDetailEventListener {
        public void DetailViewCreated();

        public void DetailCompleteChanged(boolean complete);

        public void DetailObservationChanged();
    }
}
