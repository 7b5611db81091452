/*
 * Collects labor hours for the members of a crew and saves one labor-cost record per employee with
 * nonzero hours against an activity. Init either restores state from the JSON made by GetState, or
 * builds it from the crew list, the last used crew id and GetGLAccounts, then loads the crews and
 * accounts into the view. Choosing a crew saves its id and rebuilds the employee rows, carrying
 * over entries kept in vm. DoneClicked reads the view data, requires at least one rate flag,
 * writes records according to laborType and closes the screen.
 */
package com.pelnetix.Presentation.Common;

import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.INavigator;
import com.pelnetix.Model.Interfaces.IPreferenceData;
import com.pelnetix.Model.Interfaces.IResources;
import com.pelnetix.android2014.R;
import com.pelnetix.core.CodeDesc;
import com.pelnetix.core.CrewBase;
import com.pelnetix.core.EmployeeBase;
import com.pelnetix.core.RequestLaborCost;
import com.pelnetix.core.Services;
import com.pelnetix.core.WOTask;
import com.pelnetix.core.WorkOrderLaborCost;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class LaborAddPresenter {
    /**
     * Snapshot the view builds on request. The eight flags are rate kinds passed unchanged to the
     * AddWorkOrderLaborCost or AddRequestLaborCost calls.
     */
    public static class LaborAddViewData {
        public ArrayList<EmployeeItem> EmployeeItemList;
        public boolean Regular;
        public boolean Overtime;
        public boolean Holiday;
        public boolean Benefit;
        public boolean Standby;
        public boolean ShiftDiff;
        public boolean Overhead;
        public boolean Other;
        public String Description;
        public CodeDesc SelectedAccount;
    }

    /**
     * Hours null means no hours entered. ManuallyModified marks a row the user edited, so
     * AddHoursToCrewMembers does not overwrite it.
     */
    public static class EmployeeItem {
        public int EmployeeSid;
        public String Name;
        public Double Hours;
        public boolean ManuallyModified;
    }

    public interface ILaborAddView {
        void LoadAccountList(ArrayList<CodeDesc> accountList);
        void LoadCrewList(ArrayList<CrewBase> crewList, CrewBase selectedCrewBase);
        void LoadEmployeeList(ArrayList<EmployeeItem> employeeItemList);
        void ShowError(String title, String message);
        void UpdateEmployeeItemHours();
        LaborAddViewData GetViewData();
    }

    /**
     * State saved by GetState and restored by Init. EmployeeItemList holds only rows passed to
     * EmployeeItemLaborChanged.
     */
    public class LaborAddViewState {
        private ArrayList<CrewBase> CrewList;
        public CrewBase SelectedCrew;
        public ArrayList<CodeDesc> AccountList;
        public ArrayList<EmployeeItem> EmployeeItemList;
    }

    private final IPreferenceData prefs;
    private final IDbDataAccess dbData;
    private final ILaborAddView view;
    private final INavigator nav;
    private final IResources res;
    /**
     * Null until Init runs, so every other method depends on Init being called first.
     */
    private LaborAddViewState vm;
    private String activityId;
    private String laborType;

    public LaborAddPresenter(ILaborAddView view, IDbDataAccess dbData, IPreferenceData prefs, INavigator nav, IResources res) {
        this.view = view;
        this.dbData = dbData;
        this.prefs = prefs;
        this.nav = nav;
        this.res = res;
    }

    public void Init(String jsonState, String activityId, String laborType) {
        this.activityId = activityId;
        this.laborType = laborType;

        // A null or empty jsonState builds fresh state. Any other value is parsed as saved state.
        if (jsonState != null && jsonState.length() > 0) {
            vm = Services.fromJson(jsonState, LaborAddViewState.class);
        } else {
            vm = new LaborAddViewState();
            vm.EmployeeItemList = new ArrayList<EmployeeItem>();
            vm.CrewList = dbData.GetAllCrews();
            int lastUsedCrewId = prefs.GetLastUsedCrewId();
            // When an id is stored but no crew matches it, SelectedCrew stays null even if crews
            // exist. For example, a stored 7 with no crew 7 selects nothing. Crews with a null
            // CrewId are skipped before the comparison unboxes it.
            if (lastUsedCrewId > -1) {
                for(CrewBase crew : vm.CrewList) {
                    if (crew.CrewId != null && crew.CrewId == lastUsedCrewId) {
                        vm.SelectedCrew = crew;
                        break;
                    }
                }
            } else if (vm.CrewList.size() > 0) {
                // The first crew is chosen only when no id is stored, that is, when the stored
                // value is -1 or less.
                vm.SelectedCrew = vm.CrewList.get(0);
            }
            vm.AccountList = dbData.GetGLAccounts();
        }
        // Employee rows are not loaded here. They appear only after CrewSelected.
        view.LoadCrewList(vm.CrewList, vm.SelectedCrew);
        view.LoadAccountList(vm.AccountList);
    }

    /**
     * Remembers the crew for the next fresh Init and rebuilds the employee rows for it.
     */
    public void CrewSelected(CrewBase crew) {
        vm.SelectedCrew = crew;
        prefs.SetLastUsedCrewId(crew.CrewId);
        InitEmployees();
    }

    /**
     * Works on the view's current rows, not on vm. For example, with hours 8, every row the user
     * has not edited gets 8.
     */
    public void AddHoursToCrewMembers(Double hours) {
        LaborAddViewData vd = view.GetViewData();
        for(EmployeeItem empItem : vd.EmployeeItemList) {
            if (!empItem.ManuallyModified) {
                empItem.Hours = hours;
            }
        }
        view.UpdateEmployeeItemHours();
    }

    /**
     * Replaces any vm entry with the same EmployeeSid by the edited item, which moves it to the
     * end. The item is flagged so later crew changes carry its hours over.
     */
    public void EmployeeItemLaborChanged(EmployeeItem empItem, Double newValue) {
        if (vm.EmployeeItemList.size() > 0) {
            for (int i = 0; i < vm.EmployeeItemList.size(); i ++) {
                if (vm.EmployeeItemList.get(i).EmployeeSid == empItem.EmployeeSid) {
                    vm.EmployeeItemList.remove(i);
                    break;
                }
            }
        }
        empItem.Hours = newValue;
        empItem.ManuallyModified = true;
        vm.EmployeeItemList.add(empItem);
    }

    public void DoneClicked() {
        LaborAddViewData vd = view.GetViewData();
        // At least one rate flag must be set before anything is saved.
        if (!vd.Regular && !vd.Overtime && !vd.Holiday && !vd.Benefit && !vd.Standby && !vd.ShiftDiff && !vd.Overhead && !vd.Other) {
            view.ShowError(res.getString(R.string.rate_error), res.getString(R.string.select_a_rate));
        } else {
            for (EmployeeItem emp : vd.EmployeeItemList){
                // Rows with null or zero hours are skipped.
                if (emp.Hours != null && emp.Hours != 0d) {
                    // Both WO labor types build a WorkOrderLaborCost. They differ only in how
                    // WorkOrderId is filled.
                    if (laborType.equals("laborTypeWO") || laborType.equals("laborTypeWOTask") ) {
                        WorkOrderLaborCost laborCost = new WorkOrderLaborCost();
                        laborCost.LaborCostId = dbData.GetNextTempId();
                        if (vd.SelectedAccount != null) {
                            laborCost.AcctNum = vd.SelectedAccount.Code;
                        }
                        laborCost.Description = vd.Description;
                        laborCost.StartDate = new Date();
                        laborCost.FinishDate = new Date();
                        laborCost.LaborName = emp.Name;
                        laborCost.LaborSid = emp.EmployeeSid;
                        // BigDecimal.valueOf goes through Double.toString, so 1.5 becomes exactly
                        // 1.5 and not its binary expansion.
                        laborCost.Hours = BigDecimal.valueOf(emp.Hours);

                        if (laborType.equals("laborTypeWO")){
                            laborCost.WorkOrderId = activityId;
                        } else if (laborType.equals("laborTypeWOTask")){
                            // activityId is parsed as a task id, which throws
                            // NumberFormatException if it is not numeric. The work order id then
                            // comes from the stored task.
                            laborCost.WOTaskId = Integer.parseInt(activityId);
                            WOTask task = dbData.GetWOTask(laborCost.WOTaskId);
                            laborCost.WorkOrderId = task.WorkOrderId;
                        }

                        dbData.AddWorkOrderLaborCost(laborCost, true, vd.Regular, vd.Overtime, vd.Holiday, vd.Benefit, vd.Standby, vd.ShiftDiff, vd.Overhead, vd.Other);
                    } else if (laborType.equals("laborTypeSR")) {
                        RequestLaborCost laborCost = new RequestLaborCost();
                        laborCost.LaborCostId = dbData.GetNextTempId();
                        if (vd.SelectedAccount != null) {
                            laborCost.AcctNum = vd.SelectedAccount.Code;
                        }
                        laborCost.Description = vd.Description;
                        laborCost.StartTime = new Date();
                        laborCost.FinishTime = new Date();
                        laborCost.LaborName = emp.Name;
                        laborCost.LaborSid = emp.EmployeeSid;
                        laborCost.Hours = emp.Hours;
                        // For this type, activityId is parsed as the request id.
                        laborCost.RequestId = Integer.valueOf(activityId);
                        dbData.AddRequestLaborCost(laborCost, true, vd.Regular, vd.Overtime, vd.Holiday, vd.Benefit, vd.Standby, vd.ShiftDiff, vd.Overhead, vd.Other);
                    } else {
                        // Every row shares one laborType, so this throws at the first row with
                        // hours, before any record is written. With no such rows, the loop ends
                        // normally.
                        throw new RuntimeException("Unknown labor type! [" + laborType + "]");
                    }
                }
            }
            // The screen closes even when no row had hours and nothing was saved.
            nav.Finish();
        }

    }

    public void CancelClicked() {
        nav.Finish();
    }

    /**
     * Carries over the entry in vm for the same employee when it was manually modified or holds
     * hours. Crew members with no such entry get fresh rows with no hours.
     */
    private void InitEmployees() {
        ArrayList<Integer> empSidList = dbData.GetEmployeeSidsInCrew(vm.SelectedCrew.CrewId);
        ArrayList<EmployeeItem> employeeItemList = new ArrayList<EmployeeItem>();
        // Names for new rows come from these EmployeeBase objects, while carried-over rows keep
        // the name stored in vm.
        ArrayList<EmployeeBase> empList = dbData.GetEmployeeBases(empSidList);

        for (int i = 0; i < empList.size(); i ++ ) {
            EmployeeItem empItem = new EmployeeItem();
            EmployeeItem saved = null;
            // Linear search of vm for each crew member, matching on EmployeeSid.
            for (EmployeeItem item : vm.EmployeeItemList) {
                if (item.EmployeeSid == empList.get(i).EmployeeSid) {
                    saved = item;
                    break;
                }
            }
            if (saved != null) {
                if (saved.ManuallyModified) {
                    empItem.EmployeeSid = saved.EmployeeSid;
                    empItem.Name = saved.Name;
                    empItem.Hours = saved.Hours;
                    employeeItemList.add(empItem);
                } else if (!saved.ManuallyModified && saved.Hours != null) {
                    empItem.EmployeeSid = saved.EmployeeSid;
                    empItem.Name = saved.Name;
                    empItem.Hours = saved.Hours;
                    employeeItemList.add(empItem);
                }
            } else {
                empItem.EmployeeSid = empList.get(i).EmployeeSid;
                empItem.Name = empList.get(i).FullName;
                employeeItemList.add(empItem);
            }
        }
        // Only the view receives the new list. vm.EmployeeItemList is left unchanged.
        view.LoadEmployeeList(employeeItemList);
    }

    /**
     * Serializes vm so that Init can restore the same crews, accounts, selection and edited rows.
     */
    public String GetState()  {
        return Services.toJson(vm);
    }
}
