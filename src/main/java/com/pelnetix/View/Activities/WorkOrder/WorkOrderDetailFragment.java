/*
 * Shows one work order's header fields, completion switch, entity rows and task rows, and reports
 * user edits back to the hosting activity, which must implement IDetailEventListener or onAttach
 * throws. The order of calls matters: onCreateView finds every view, then onViewCreated calls
 * DetailViewCreated, and only after that can the host call LoadWorkOrder, LoadEntityList and
 * LoadTaskList, which write into those views. Entity and task items are kept by reference, so
 * checkbox and comment edits change the same objects the host later reads back through GetEntities
 * and GetTasks. The settingSwitch flag separates the host's own switch updates from user taps.
 */
package com.pelnetix.View.Activities.WorkOrder;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.pelnetix.Model.WorkOrder;
import com.pelnetix.Presentation.WorkOrder.WorkOrderMainPresenter;
import com.pelnetix.android2014.R;
import com.pelnetix.core.Services;

import java.util.ArrayList;

public class WorkOrderDetailFragment extends Fragment {

    public static final String ARG_WOID="WOID";

    TextView txtTitle;
    TextView txtAddress;
    TextView txtLocation;
    TextView txtPriority;
    TextView txtSupervisor;
    TextView txtComments;
    TextView txtNoCommentsLabel;
    private TextView txtNoEntities;
    private TextView txtNoTasks;
    private LinearLayout entitiesPlaceHolder;
    private LinearLayout tasksPlaceHolder;
    LinearLayout pnlAddress;
    LinearLayout pnlLocation;
    LinearLayout pnlSupervisor;
    LinearLayout pnlEntities;
    LinearLayout pnlTasks;
    private Switch swcComplete;
    // True while the switch is set from the work order rather than by the user.
    private boolean settingSwitch;
    private ArrayList<WorkOrderMainPresenter.TaskItem> taskList;
    private ArrayList<WorkOrderMainPresenter.EntityItem> entityList;
    /**
     * Host activity, set in onAttach; every user change in this view is reported through it.
     */
    private IDetailEventListener listener;

    public WorkOrderDetailFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Casting here makes a host that lacks the interface fail at attach time with a clear
            // message, rather than at the first callback.
            listener = (IDetailEventListener)activity;
        } catch (ClassCastException e){
            throw new ClassCastException(activity.toString() + " must implement IDetailEventListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        final View root = inflater.inflate(R.layout.fragment_work_order_detail, container, false);

        txtTitle = (TextView)root.findViewById(R.id.txtTitle);
        txtAddress = (TextView)root.findViewById(R.id.txtAddress);
        txtLocation = (TextView)root.findViewById(R.id.txtLocation);
        txtPriority = (TextView)root.findViewById(R.id.txtPriority);
        txtSupervisor = (TextView)root.findViewById(R.id.txtSupervisor);
        txtComments = (TextView)root.findViewById(R.id.txtComments);
        txtNoCommentsLabel = (TextView)root.findViewById(R.id.txtNoCommentsMessage);
        txtNoEntities = (TextView)root.findViewById(R.id.txtNoEntities);
        txtNoTasks = (TextView)root.findViewById(R.id.txtNoTasks);

        entitiesPlaceHolder = (LinearLayout)root.findViewById(R.id.entitiesPlaceHolder);
        tasksPlaceHolder = (LinearLayout)root.findViewById(R.id.tasksPlaceHolder);

        pnlAddress = (LinearLayout)root.findViewById(R.id.pnlAddress);
        pnlLocation = (LinearLayout)root.findViewById(R.id.pnlLocation);
        pnlSupervisor = (LinearLayout)root.findViewById(R.id.pnlSupervisor);
        pnlEntities = (LinearLayout)root.findViewById(R.id.pnlEntities);
        pnlTasks = (LinearLayout)root.findViewById(R.id.pnlTasks);
        swcComplete = (Switch)root.findViewById(R.id.swcComplete);

        // The setChecked calls in LoadWorkOrder and SetCompleteSwitch load data, so the host gets
        // DetailCompleteClicked only for the user's own changes.
        swcComplete.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Example: SetCompleteSwitch(true) raises settingSwitch, so this callback runs
                // with isChecked true but the host is not told; a user tap, with the flag false,
                // is forwarded.
                if (!settingSwitch) listener.DetailCompleteClicked(isChecked);
            }
        });

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // At this point, everything is in a ready state.  Tell main activity it can go ahead
        // and load its data.
        listener.DetailViewCreated();
    }

    /**
     * Expects onCreateView to have run, and a null wo throws on the first field access. An empty
     * or null address, location or supervisor hides that whole panel, and nothing here makes a
     * panel visible again, so a later call with the field filled in leaves it hidden.
     */
    public void LoadWorkOrder(WorkOrder wo) {

        // Address
        if (wo.WOAddress != null && wo.WOAddress.length() > 0) {
            txtAddress.setText(wo.WOAddress);
        } else {
            pnlAddress.setVisibility(View.GONE);
        }

        // Location
        if (wo.Location != null && wo.Location.length() > 0) {
            txtLocation.setText(wo.Location);
        } else {
            pnlLocation.setVisibility(View.GONE);
        }

        // Priority
        txtPriority.setText(wo.PriorityDisplay);

        // Supervisor
        if (wo.Supervisor != null && wo.Supervisor.length() > 0) {
            txtSupervisor.setText(wo.Supervisor);
        } else {
            pnlSupervisor.setVisibility(View.GONE);
        }

        // Is Complete
        settingSwitch = true;
        // The work order counts as complete only when its finish date is set and differs from
        // Services.nullDate(); a null date or a date equal to that value unchecks the switch.
        if (wo.ActualFinishDate != null && !wo.ActualFinishDate.equals(Services.nullDate())) {
            swcComplete.setChecked(true);
        } else {
            swcComplete.setChecked(false);
        }
        settingSwitch = false;
    }

    /**
     * Keeps the list itself, so GetEntities returns the same objects with WorkCompleted changed by
     * user clicks. With an empty list nothing is added and the no-entities label keeps its current
     * visibility; a null list throws on size().
     */
    public void LoadEntityList(ArrayList<WorkOrderMainPresenter.EntityItem> entityList) {
        this.entityList = entityList;

        if (entityList.size() > 0) {
            txtNoEntities.setVisibility(View.GONE);
            LayoutInflater inflater = this.getActivity().getLayoutInflater();
            // Dividers go only between rows: with three entities, indices 0 and 1 get one after
            // them and index 2 does not, giving two dividers.
            for (int index = 0; index < entityList.size(); index++) {
                final WorkOrderMainPresenter.EntityItem entity = entityList.get(index);
                View rowView = inflater.inflate(R.layout.template_item_entity, null);
                final EntityListItem holder = new EntityListItem();
                holder.Entity = entity;


                // Entity Type
                holder.EntityType = (TextView) rowView.findViewById(R.id.lblEntityType);
                holder.EntityType.setText(entity.EntityType);

                // Entity Uid
                holder.EntityUid = (TextView) rowView.findViewById(R.id.lblEntityUid);
                holder.EntityUid.setText("#" + entity.EntityUid);

                // Location
                holder.Location = (TextView) rowView.findViewById(R.id.lblLocation);
                if (entity.Location.length() > 0) {
                    holder.Location.setVisibility(View.VISIBLE);
                    holder.Location.setText(entity.Location);
                } else {
                    holder.Location.setVisibility(View.GONE);
                }

                // Warranty Date Label
                holder.WarrantyDateLabel = (TextView) rowView.findViewById(R.id.lblWarrantyDateLabel);

                // Warranty Date
                holder.WarrantyDate = (TextView) rowView.findViewById(R.id.lblWarrantyDate);
                // A blank warranty date shows the localized none string instead of an empty field.
                if (entity.WarrantyDate.length() > 0) {
                    holder.WarrantyDate.setText(entity.WarrantyDate);
                } else {
                    holder.WarrantyDate.setText(getString(R.string.none));
                }

                // Work completed checkbox
                holder.WorkCompleted = (CheckBox) rowView.findViewById(R.id.chkWorkComplete);

                // The holder is stored as the checkbox's tag so the click handler finds its own
                // row's entity and views.
                holder.WorkCompleted.setTag(holder);
                // setChecked does not fire an OnClickListener, so loading the stored state sends
                // no DetailEntityCompleteClicked to the host; only real taps do.
                holder.WorkCompleted.setChecked(entity.WorkCompleted);
                holder.WorkCompleted.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        CheckBox chkBox = (CheckBox) v;
                        EntityListItem holder = (EntityListItem) chkBox.getTag();
                        // The new state is written into the entity before the host is notified, so
                        // a host reading GetEntities in that callback sees the updated flag.
                        holder.Entity.WorkCompleted = chkBox.isChecked();
                        listener.DetailEntityCompleteClicked();
                        SetEntityItemStateStyle(holder);
                    }
                });

                // Styles the row once for its loaded state; each later click restyles it.
                SetEntityItemStateStyle(holder);

                //add view to layout for entity
                entitiesPlaceHolder.addView(rowView);

                //add divider
                if (index < entityList.size() - 1)
                    inflater.inflate(R.layout.template_list_divider,entitiesPlaceHolder);
            }
        }
    }

    /**
     * Reads the checkbox rather than the entity, so it must run after the checkbox state is set; a
     * checked row gets #A8A8A8 on all five text views, an unchecked one black.
     */
    private void SetEntityItemStateStyle(EntityListItem holder) {
        // Gray out text for completed items
        int textColor;
        if (holder.WorkCompleted.isChecked()) {
            textColor = Color.parseColor("#A8A8A8");
        } else {
            textColor = Color.parseColor("#000000");
        }

        holder.EntityUid.setTextColor(textColor);
        holder.EntityType.setTextColor(textColor);
        holder.Location.setTextColor(textColor);
        holder.WarrantyDate.setTextColor(textColor);
        holder.WarrantyDateLabel.setTextColor(textColor);
    }

    /**
     * Returns the list passed to LoadEntityList, or null if that has not been called.
     */
    public ArrayList<WorkOrderMainPresenter.EntityItem> GetEntities() {
        return entityList;
    }

    /**
     * Same flow as LoadEntityList, but the placeholder is cleared first so a reload replaces the
     * old task rows. Rows keep no holder; the task objects are edited in place by the comment
     * watcher and the checkbox.
     */
    public void LoadTaskList(ArrayList<WorkOrderMainPresenter.TaskItem> taskList) {
        this.taskList = taskList;

        if (taskList.size() > 0) {
            txtNoTasks.setVisibility(View.GONE);
            LayoutInflater inflater = this.getActivity().getLayoutInflater();
            tasksPlaceHolder.removeAllViewsInLayout();
            for (int index = 0; index < taskList.size(); index++) {
                final WorkOrderMainPresenter.TaskItem task = taskList.get(index);
                View rowView = inflater.inflate(R.layout.template_item_task, null);

                // Title
                TextView title = (TextView) rowView.findViewById(R.id.lblTaskTitle);
                title.setText(task.Title);

                // Assigned to
                TextView assignedToName = (TextView) rowView.findViewById(R.id.lblAssignedToName);
                assignedToName.setText(task.AssignedToName);

                // Comments
                TextView comments = (TextView) rowView.findViewById(R.id.txtComments);
                // The text is set before the watcher is attached, so filling in the stored
                // comments reports no change to the host.
                comments.setText(task.Comments);
                comments.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) { }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Runs on each edit, copying the whole text into the task and calling
                        // DetailTasksChanged every time.
                        task.Comments = editable.toString();
                        listener.DetailTasksChanged();
                    }
                });

                // Completed checkbox
                CheckBox completed = (CheckBox) rowView.findViewById(R.id.chkComplete);
                // The task itself is the tag, so the click handler updates that task's Complete
                // flag.
                completed.setTag(task);
                completed.setChecked(task.Complete);
                completed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        CheckBox chkBox = (CheckBox) v;
                        WorkOrderMainPresenter.TaskItem item = (WorkOrderMainPresenter.TaskItem) chkBox.getTag();
                        item.Complete = chkBox.isChecked();
                        listener.DetailTaskCompleted();
                    }
                });

                //add view to layout for task
                tasksPlaceHolder.addView(rowView);

                //add divider
                if (index < taskList.size() - 1)
                   inflater.inflate(R.layout.template_list_divider, tasksPlaceHolder);
            }
        }
    }

    /**
     * Returns the list passed to LoadTaskList with any edited comments and completion flags, or
     * null before loading.
     */
    public ArrayList<WorkOrderMainPresenter.TaskItem> GetTasks() {
        return taskList;
    }

    public void SetCompleteSwitchEnabled(boolean state) {
        // Only allows or blocks user toggling; the checked state stays as it is.
        swcComplete.setEnabled(state);
    }

    /**
     * Sets the switch from code; raising settingSwitch around setChecked keeps the change from
     * reaching DetailCompleteClicked.
     */
    public void SetCompleteSwitch(boolean woComplete) {
        settingSwitch = true;
        swcComplete.setChecked(woComplete);
        settingSwitch = false;
    }

    public void SetHeaderText(String text) {
        txtTitle.setText(text);
    }

    /**
     * Callbacks the host implements: DetailViewCreated once the views exist, DetailCompleteClicked
     * on user switch toggles, DetailEntityCompleteClicked and DetailTaskCompleted on checkbox
     * taps, and DetailTasksChanged on every comment edit.
     */
    public interface IDetailEventListener {
        public void DetailCompleteClicked(boolean isComplete);
        public void DetailViewCreated();
        public void DetailTaskCompleted();
        public void DetailEntityCompleteClicked();
        public void DetailTasksChanged();
    }

    /**
     * Ties one entity row's views to its entity; stored as that row's checkbox tag.
     */
    private class EntityListItem {
        public CheckBox WorkCompleted;
        public TextView EntityType;
        public TextView EntityUid;
        public TextView Location;
        public TextView WarrantyDate;
        public TextView WarrantyDateLabel;
        public WorkOrderMainPresenter.EntityItem Entity;
    }
}
