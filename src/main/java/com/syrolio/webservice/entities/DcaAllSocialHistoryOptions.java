/*
 * Carries two lists of social history choices, one for smoking and one for drinking, and exposes
 * each through a getter and a setter.
 */
package com.syrolio.webservice.entities;

import java.util.List;

public class DcaAllSocialHistoryOptions
{

    private List<DcaSocialHistoryOption> smokingOptions;
    private List<DcaSocialHistoryOption> drinkingOptions;

    /**
     * Both lists are stored as given, not copied, so later changes made through the caller's list
     * show up here.
     */
    public DcaAllSocialHistoryOptions(List<DcaSocialHistoryOption> smokingOptions, List<DcaSocialHistoryOption> drinkingOptions)
    {
        this.smokingOptions = smokingOptions;
        this.drinkingOptions = drinkingOptions;
    }


    public List<DcaSocialHistoryOption> getDrinkingOptions()
    {
        return drinkingOptions;
    }

    public List<DcaSocialHistoryOption> getSmokingOptions()
    {
        return smokingOptions;
    }

    public void setDrinkingOptions(List<DcaSocialHistoryOption> drinkingOptions)
    {
        this.drinkingOptions = drinkingOptions;
    }

    public void setSmokingOptions(List<DcaSocialHistoryOption> smokingOptions)
    {
        this.smokingOptions = smokingOptions;
    }
}
