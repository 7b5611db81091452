/*
 * Edits one case task through CaseTaskMainPresenter, in two fragments picked from the action bar
 * by a ListNavigationHelper. The activity creates the presenter and calls InitMain with the task
 * id and any saved state. It forwards the presenter's ITaskMainView callbacks to the detail or
 * comments fragment. Each fragment, once its view exists, asks the presenter to fill it through
 * InitDetails or InitComments. User actions in the fragments and dialogs go back through
 * host.presenter. The options menu is rebuilt whenever the section changes, and the Save item's
 * enabled flag is cached in saveEnabled so it survives each rebuild.
 */
package com.pelnetix.View.Activities.Case;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnetix.Presentation.Case.CaseTaskMainPresenter;
import com.pelnetix.View.Activities.BaseFragmentActivity;
import com.pelnetix.View.Controls.AddTaskCommentDialogFragment;
import com.pelnetix.View.Controls.ListNavigationHelper;
import com.pelnetix.View.Controls.ListNavigationSection;
import com.pelnetix.android2014.R;
import com.pelnetix.core.CaTaskCommentsItem;
import com.pelnetix.core.CaTaskItem;

import java.util.ArrayList;

/**
 * One case task, in two sections: General (result, corrections with status and comment, Save) and
 * Comments (task comments, add and multi-select delete).
 */
public class CaseTaskMainActivity extends BaseFragmentActivity implements CaseTaskMainPresenter.ITaskMainView,
        AddTaskCommentDialogFragment.AddTaskCommentDialogListener {
    /**
     * Intent key for the task id, read as a long; when the extra is missing, InitMain receives -1.
     */
    public static final String EXTRA_CATASKID = "caTaskId";
    /**
     * Bundle key for the presenter's state string across recreation.
     */
    private static final String PRESENTER_STATE = "presenterState";

    private CaseTaskMainPresenter presenter;
    /**
     * Public fields, filled by onAttachFragment when the system restores fragments, otherwise
     * created in onCreate. The ITaskMainView methods below call straight into them.
     */
    public TaskDetailFragment detailFragment;
    public TaskCommentsFragment commentsFragment;
    /**
     * Holds which section is active; onCreateOptionsMenu reads its ActiveFragment.
     */
    private ListNavigationHelper listNavHelper;

    /**
     * Null while the comments section's menu is showing, so SetSaveEnabled then only records the
     * flag.
     */
    private MenuItem saveMenuItem;
    /**
     * The last value the presenter asked for. It is applied each time the details menu is
     * inflated.
     */
    private boolean saveEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_main);

        // Fragments restored by super.onCreate were already captured by onAttachFragment.
        if (detailFragment == null)
            detailFragment = new TaskDetailFragment();
        if (commentsFragment == null)
            commentsFragment = new TaskCommentsFragment();

        // The order added here is the navigation order: General first, then Comments.
        ArrayList<ListNavigationSection> sections = new ArrayList<ListNavigationSection>();
        sections.add(new ListNavigationSection(getString(R.string.task_general), detailFragment));
        sections.add(new ListNavigationSection(getString(R.string.task_comments), commentsFragment));

        // The same fragment instances that the view callbacks use are handed to the helper, so
        // restored and new fragments are treated alike.
        listNavHelper = new ListNavigationHelper(this, getActionBar(), sections,
                new ListNavigationHelper.ListNavListener() {
                    @Override
                    public void FragmentChanged() {
                        // Each section has its own menu.
                        invalidateOptionsMenu();
                    }
                });

        // Resolver comes from BaseFragmentActivity.onCreate, which has run by now.
        presenter = new CaseTaskMainPresenter(this, Resolver.DbDataAccess(), Resolver.PreferenceData(), Resolver.Logger());

        String jsonState = null;
        if (savedInstanceState != null) {
            jsonState = savedInstanceState.getString(PRESENTER_STATE);
        }
        // The fragments reach the presenter through host.presenter from onViewCreated, which
        // relies on this field being set in onCreate.
        presenter.InitMain(getIntent().getLongExtra(EXTRA_CATASKID, -1), jsonState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PRESENTER_STATE, presenter.GetState());
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // An exact class comparison, so only these two fragment types are captured and any other
        // attached fragment is ignored.
        if (fragment.getClass() == TaskDetailFragment.class)
            detailFragment = (TaskDetailFragment) fragment;
        else if (fragment.getClass() == TaskCommentsFragment.class)
            commentsFragment = (TaskCommentsFragment) fragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu depends on the active section; invalidateOptionsMenu in FragmentChanged brings
        // the activity back here.
        if (listNavHelper.ActiveFragment == commentsFragment) {
            getMenuInflater().inflate(R.menu.activity_case_task_comments, menu);
            saveMenuItem = null;
        } else {
            getMenuInflater().inflate(R.menu.activity_case_task_details, menu);
            // The cached flag is applied because SetSaveEnabled may have run before this menu
            // existed.
            saveMenuItem = menu.findItem(R.id.menu_save);
            saveMenuItem.setEnabled(saveEnabled);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items still fall through to super, which passes them to CommonActivityBase.
        switch (item.getItemId()) {
            case R.id.menu_save:
                presenter.Save();
                break;
            case R.id.menu_add:
                // Uses the platform fragment manager because AddTaskCommentDialogFragment is an
                // android.app.DialogFragment. The typed text comes back through CommentAddClicked
                // below.
                new AddTaskCommentDialogFragment().show(getFragmentManager(), "addTaskComment");
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void CommentAddClicked(String comment) {
        // Called by the dialog's Add button with the text as typed.
        presenter.CommentAddClicked(comment);
    }

    @Override
    public void LoadTask(CaTaskItem task) {
        detailFragment.LoadTask(task);
    }

    @Override
    public void SetResultEditable(boolean isEditable) {
        detailFragment.SetResultEditable(isEditable);
    }

    @Override
    public void LoadTaskResults(ArrayList<String> results) {
        // The list is only stored here; it is read when the result button is tapped.
        detailFragment.taskResults = results;
    }

    @Override
    public void SetResultText(String value) {
        detailFragment.SetResultText(value);
    }

    /**
     * Kept for the menu, which may not exist yet.
     */
    @Override
    public void SetSaveEnabled(boolean isEnabled) {
        // The flag is stored even when no Save item exists, so the next details menu picks it up.
        saveEnabled = isEnabled;
        if (saveMenuItem != null)
            saveMenuItem.setEnabled(isEnabled);
    }

    @Override
    public void LoadChecklists(ArrayList<CaseTaskMainPresenter.CorrectionItem> corrections) {
        detailFragment.LoadChecklists(corrections);
    }

    @Override
    public void ShowStatusPicker(final Long caseCorrectionId, final ArrayList<String> statusValues) {
        // One row per status value. The chosen value goes back with the correction id. Example:
        // values ["Open", "Closed"] and a tap on the second row call CorrectionStatusSelected(id,
        // "Closed").
        new AlertDialog.Builder(this)
                .setTitle(R.string.hint_status)
                .setItems(statusValues.toArray(new String[statusValues.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.CorrectionStatusSelected(caseCorrectionId, statusValues.get(which));
                    }
                })
                .show();
    }

    @Override
    public void SetCorrectionStatus(Long caCorrectionId, String value) {
        // The detail fragment finds the row by its id tag.
        detailFragment.SetCorrectionStatus(caCorrectionId, value);
    }

    @Override
    public void LoadComments(ArrayList<CaTaskCommentsItem> comments) {
        // The comments fragment replaces its adapter with the new list.
        commentsFragment.LoadComments(comments);
    }

    /**
     * General section: the task, its result and its corrections.
     */
    public static class TaskDetailFragment extends Fragment {
        /**
         * Cast from getActivity, so this fragment works only inside CaseTaskMainActivity.
         */
        private CaseTaskMainActivity host;
        private TextView txtTitle;
        private TextView lblDescription;
        private Button btnResult;
        private TextView txtResult;
        private TextView txtNoCheckLists;
        private LinearLayout pnlCorrections;
        /**
         * Set by LoadTaskResults; the result picker builds its rows from it, so it must be set
         * before the button is tapped.
         */
        private ArrayList<String> taskResults;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            host = (CaseTaskMainActivity) getActivity();
            View root = inflater.inflate(R.layout.fragment_case_task_detail, container, false);
            txtTitle = (TextView) root.findViewById(R.id.txtTitle);
            lblDescription = (TextView) root.findViewById(R.id.lblDescription);
            btnResult = (Button) root.findViewById(R.id.btnResult);
            txtResult = (TextView) root.findViewById(R.id.txtResult);
            txtNoCheckLists = (TextView) root.findViewById(R.id.txtNoCheckLists);
            pnlCorrections = (LinearLayout) root.findViewById(R.id.pnlCorrections);

            // The dialog is built on every tap, so it always lists the current taskResults.
            btnResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.hint_select_result)
                            .setItems(taskResults.toArray(new String[taskResults.size()]), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // which is the tapped row's index into taskResults, so the
                                    // chosen string goes back to the presenter.
                                    host.presenter.ResultItemClicked(taskResults.get(which));
                                }
                            })
                            .show();
                }
            });
            return root;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Once the views exist, the presenter is asked to push the task, result and
            // corrections into them.
            host.presenter.InitDetails();
        }

        /**
         * The local copy of a task keeps its code, description and result only.
         */
        void LoadTask(CaTaskItem task) {
            // Only the code and description are shown here; the result goes through SetResultText.
            txtTitle.setText(task.TaskCode);
            lblDescription.setText(task.TaskDesc);
        }

        /**
         * The picker button while the result can be set, the plain text once it is saved.
         */
        void SetResultEditable(boolean isEditable) {
            // Exactly one of the two views is visible at a time.
            btnResult.setVisibility(isEditable ? View.VISIBLE : View.GONE);
            txtResult.setVisibility(isEditable ? View.GONE : View.VISIBLE);
        }

        void SetResultText(String value) {
            // Both views get the same text, so switching editability keeps showing the same value.
            btnResult.setText(value);
            txtResult.setText(value);
        }

        /**
         * One row per correction, tagged with its id. The comment box opens from the comments
         * button, and starts open when the correction has a comment.
         */
        void LoadChecklists(ArrayList<CaseTaskMainPresenter.CorrectionItem> corrections) {
            // The empty-list message is hidden as soon as any list is loaded, even an empty one.
            txtNoCheckLists.setVisibility(View.GONE);
            pnlCorrections.removeAllViews();
            LayoutInflater inflater = getActivity().getLayoutInflater();
            for (final CaseTaskMainPresenter.CorrectionItem item : corrections) {
                View rowView = inflater.inflate(R.layout.template_item_check_list, pnlCorrections, false);
                // The id tag lets SetCorrectionStatus find this row later.
                rowView.setTag(item.CaCorrectionId);

                ((TextView) rowView.findViewById(R.id.lblDescription)).setText(item.Description);

                Button btnStatus = (Button) rowView.findViewById(R.id.btnStatus);
                // A null status leaves the button with its layout text.
                if (item.SelectedStatusText != null)
                    btnStatus.setText(item.SelectedStatusText);
                btnStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        host.presenter.CorrectionStatusPickerClicked(item.CaCorrectionId);
                    }
                });

                final EditText edtComments = (EditText) rowView.findViewById(R.id.edtComments);
                edtComments.setText(item.Comments);
                // The comment box starts visible only when the comment is non-null and non-empty.
                edtComments.setVisibility(item.Comments != null && item.Comments.length() > 0 ? View.VISIBLE : View.GONE);
                // Added after setText, so only the user's edits are reported.
                edtComments.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) { }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Every keystroke sends the whole current text with the correction's id.
                        host.presenter.CorrectionCommentChanged(item.CaCorrectionId, editable.toString());
                    }
                });
                // Toggles the comment box's visibility without touching its text.
                rowView.findViewById(R.id.btnShowComments).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        edtComments.setVisibility(edtComments.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                });

                pnlCorrections.addView(rowView);
            }
        }

        void SetCorrectionStatus(Long caCorrectionId, String value) {
            // Finds the row by the id tag set in LoadChecklists. Tags are compared with equals, so
            // a different Long object with the same value still matches.
            View rowView = pnlCorrections.findViewWithTag(caCorrectionId);
            ((Button) rowView.findViewById(R.id.btnStatus)).setText(value);
        }
    }

    /**
     * Comments section: the task comments, newest first; a long press starts the multi-select
     * delete.
     */
    public static class TaskCommentsFragment extends Fragment {
        private CaseTaskMainActivity host;
        private ListView list;
        /**
         * Replaced on each LoadComments; the selection listener reads rows through it.
         */
        private CommentsAdapter adapter;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            host = (CaseTaskMainActivity) getActivity();
            View root = inflater.inflate(R.layout.fragment_case_task_comments, container, false);
            list = (ListView) root.findViewById(R.id.lstItems);
            list.setEmptyView(root.findViewById(R.id.empty));
            // In multiple-modal mode a long press starts an action mode in which taps toggle
            // checked rows.
            list.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
            list.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
                // Recreated in onCreateActionMode, so each action mode starts with an empty
                // selection.
                private ArrayList<CaTaskCommentsItem> selectedItems;

                @Override
                public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
                    // A position maps through the adapter to its comment item. Unchecking removes
                    // that item from the list.
                    if (checked)
                        selectedItems.add(adapter.getItem(position));
                    else
                        selectedItems.remove(adapter.getItem(position));
                }

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    mode.getMenuInflater().inflate(R.menu.delete_context, menu);
                    selectedItems = new ArrayList<CaTaskCommentsItem>();
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    // Nothing changes after creation, so it reports no update.
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
                    if (menuItem.getItemId() != R.id.menu_delete)
                        return false;
                    // The ids are copied out of the selection, then the mode is finished, before
                    // the presenter is asked to delete them.
                    ArrayList<Long> idList = new ArrayList<Long>();
                    for (CaTaskCommentsItem item : selectedItems)
                        idList.add(item.CaTaskCommentId);
                    mode.finish();
                    host.presenter.TaskCommentsDeleteClicked(idList);
                    return true;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) { }
            });
            return root;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Once the list exists, the presenter is asked to supply the comments.
            host.presenter.InitComments();
        }

        void LoadComments(ArrayList<CaTaskCommentsItem> comments) {
            // A new adapter is built on every load instead of updating the old one.
            adapter = new CommentsAdapter(getActivity(), comments);
            list.setAdapter(adapter);
        }

        private class CommentsAdapter extends ArrayAdapter<CaTaskCommentsItem> {
            CommentsAdapter(Context context, ArrayList<CaTaskCommentsItem> items) {
                super(context, R.layout.template_item_task_comment, items);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View rowView = convertView;
                // A recycled row is reused when the list offers one; otherwise a new row is
                // inflated.
                if (rowView == null)
                    rowView = getActivity().getLayoutInflater().inflate(R.layout.template_item_task_comment, parent, false);
                // The date is shown with the date_short_with_time pattern string through
                // DateFormat.format.
                CaTaskCommentsItem item = getItem(position);
                ((TextView) rowView.findViewById(R.id.txtComment)).setText(item.Commenttext);
                ((TextView) rowView.findViewById(R.id.lblName)).setText(item.CreatedByLoginId);
                ((TextView) rowView.findViewById(R.id.lblDate)).setText(DateFormat.format(getString(R.string.date_short_with_time), item.DateCreated));
                return rowView;
            }
        }
    }
}
