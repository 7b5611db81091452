/*
 * Loads a single labor entry for a detail view and hands it to the view. The entry comes either
 * from saved JSON state or from the data layer, looked up by id and source type. GetState
 * serializes the same state so a later Init can restore it without a database read.
 */
package com.pelnetix.Presentation.Common;

import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.core.Services;

public class LaborDetailPresenter
{
    private ILaborDetailView view;
    private IDbDataAccess data;
    private LaborDetailViewState vm;
    private String activityType;

    public LaborDetailPresenter(ILaborDetailView view, IDbDataAccess data)
    {
        this.data = data;
        this.view = view;
    }

    public void Init(String viewStateJSON, int laborCostId, String activityType)
    {
        this.activityType = activityType;
        // Non-empty saved state takes priority over laborCostId and activityType, so a restored
        // view shows the entry it held before rather than a fresh copy.
        if (viewStateJSON != null && viewStateJSON.length() > 0)
            this.vm = Services.fromJson(viewStateJSON, LaborDetailViewState.class);
        else
        {
            this.vm = new LaborDetailViewState();
            // On this path activityType must be non-null, since equals is called on it. A type
            // matching none of the three constants leaves Labor null, and the view then receives
            // null.
            if (activityType.equals(LaborCost.LABOR_TYPE_WO) ||
                activityType.equals(LaborCost.LABOR_TYPE_WOTASK))
            {
                this.vm.Labor = new LaborCost(this.data.GetWorkOrderLaborCost(laborCostId));
            }
            else
            if (activityType.equals(LaborCost.LABOR_TYPE_SR))
            {
                this.vm.Labor = new LaborCost(this.data.GetRequestLaborCost(laborCostId));
            }
        }
        view.LoadLabor(vm.Labor);
    }

    public String GetState()
    {
        return Services.toJson(vm);
    }

    public void DeleteClicked()
    {
    }

    public class LaborDetailViewState
    {
        public LaborCost Labor;
    }

    public interface ILaborDetailView
    {
        void LoadLabor(LaborCost labor);
    }
}
