/*
 * Drives the screen for a single case. InitMain restores the view model from a JSON string made by
 * GetState, or else loads the case by id, and records the case as viewed. InitDetails then reads
 * the case's tasks, sends the case to the view and turns each task into a TaskItem row. Navigate
 * projects the case coordinates to latitude/longitude for turn-by-turn navigation. Returning from
 * a task's detail screen runs InitDetails again, so results changed there show up. InitMain must
 * run first, since the other methods read detailVM.Case.
 */
package com.pelnetix.Presentation.Case;

import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.IMapTools;
import com.pelnetix.Model.Interfaces.INavigator;
import com.pelnetix.Model.Interfaces.IRecentsManager;
import com.pelnetix.core.CaObjectItem;
import com.pelnetix.core.CaTaskItem;
import com.pelnetix.core.Services;
import com.esri.core.geometry.Point;

import java.util.ArrayList;
import java.util.Comparator;

public class CaseMainPresenter {
    //region Nested Types

    public interface ICaseMainView {
        public void LoadCase(CaObjectItem caseItem);
        public void LoadTasks(ArrayList<TaskItem> taskItems);
    }

    /**
     * Row shape sent to the view; Result stays null when the task has no result code or an empty
     * one.
     */
    public class TaskItem {
        public Long CaTaskId;
        public String TaskDesc;
        public String Result;
    }

    /**
     * The state that GetState serializes; InitMain restores it and it lives across screen
     * recreation.
     */
    private class CaseViewModel {
        public CaObjectItem Case;
        public ArrayList<CaTaskItem> TaskList;
    }

    private class TaskComparator implements Comparator<CaTaskItem> {
        @Override
        public int compare(CaTaskItem lhs, CaTaskItem rhs) {
            // Orders by TaskSequence from highest to lowest; a pair where either sequence is null
            // compares as equal.
            return lhs.TaskSequence != null && rhs.TaskSequence != null ?
                                                    rhs.TaskSequence.compareTo(lhs.TaskSequence) : 0;
        }
    }

    //endregion

    //region Fields
    private final ICaseMainView view;
    private final IDbDataAccess data;
    private final INavigator nav;
    private final IRecentsManager rmgr;
    private final IMapTools mapTools;

    private CaseViewModel detailVM;
    //endregion


    //region Constructors and Initializers
    public CaseMainPresenter(ICaseMainView view, IDbDataAccess data, INavigator navigator, IRecentsManager rmgr, IMapTools tools) {
        this.view = view;
        this.data = data;
        nav = navigator;
        this.rmgr = rmgr;
        mapTools = tools;
        detailVM = new CaseViewModel();
    }

    public void InitMain(int caObjectId, String jsonState) {
        if (jsonState != null && jsonState.length() > 0) {
            detailVM = Services.fromJson(jsonState, CaseViewModel.class);
        }
        // A restored state that already holds a case skips the database read; with no saved state
        // the fresh model from the constructor has no case, so it is loaded by id.
        if (detailVM.Case == null)
            detailVM.Case = data.GetCase(caObjectId);

        // Runs on every call, including when state is restored.
        rmgr.CaseViewed(caObjectId);
    }

    public String GetState() {
        return Services.toJson(detailVM);
    }

    public void InitDetails() {
        if (this.detailVM.Case != null) {
            // Re-read on every call, so any TaskList carried in restored JSON is replaced by
            // current database rows.
            this.detailVM.TaskList = data.GetCaseTasksForCase(this.detailVM.Case.CaObjectId);

            view.LoadCase(detailVM.Case);

            ArrayList<TaskItem> taskItemList = new ArrayList<>();
            for(CaTaskItem item : this.detailVM.TaskList) {
                TaskItem taskItem = new TaskItem();
                taskItem.CaTaskId = item.CaTaskId;
                taskItem.TaskDesc = item.TaskCode;
                // An empty result code is treated the same as a missing one.
                if(item.ResultCode != null && item.ResultCode.length() > 0)
                    taskItem.Result = item.ResultCode;
                taskItemList.add(taskItem);
            }
            view.LoadTasks(taskItemList);
        }
    }

    public void Navigate() {
        // The case's own CX/CY coordinates must be projected before navigation can use them.
        Point cwXY = new Point(detailVM.Case.CX.doubleValue(), detailVM.Case.CY.doubleValue());
        Point latLong = mapTools.ProjectCWToLatLong(cwXY);
        nav.TurnByTurnNavigateTo(latLong.getX(), latLong.getY());
    }

    public void TaskClicked(Long caTaskId) {
        nav.CaseTaskDetail(caTaskId);
    }

    public void CaseTaskDetailFinished() {
        // Reloads tasks and rows so a result saved on the detail screen appears in the list.
        this.InitDetails();
    }
    //endregion
}
