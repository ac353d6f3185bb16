/*
 * Connects FrontActivity to PureMVC notifications. It registers interest only in the word-list
 * success notification. When that notification arrives, it flattens the sections in the body into
 * one category list and hands that list to the activity. The view component passed to the
 * constructor must be a FrontActivity, or the cast in getViewComponent fails.
 */
package com.quadator.pretoefl.view;

import com.quadator.pretoefl.model.vo.CategoryVO;
import com.quadator.pretoefl.model.vo.SectionVO;
import com.quadator.pretoefl.view.components.FrontActivity;

import java.util.ArrayList;
import java.util.List;

import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.mediator.Mediator;

public class FrontViewMediator extends Mediator {
    public static final String NAME = "FrontViewMediator";

    public FrontViewMediator(String mediatorName, Object viewComponent) {
        super(mediatorName, viewComponent);
    }

    @Override
    public FrontActivity getViewComponent() {
        return (FrontActivity) this.viewComponent;
    }

    @Override
    public void handleNotification(INotification notification) {
        switch (notification.getName()) {
            case "WordListCmdsGetWordListSuccess":
                // Unchecked cast; a body whose elements are not SectionVO fails only when the loop
                // touches them.
                List<SectionVO> listOfSections = (List<SectionVO>)notification.getBody();
                List<CategoryVO> listOfCategories = new ArrayList<>();
                // Appends each section's categories in section order; sections holding 2 and 3
                // categories produce one list of 5.
                for(SectionVO s: listOfSections) {
                    listOfCategories.addAll(s.getCategories());
                }
                this.getViewComponent().setListOfCategories(listOfCategories);
        }
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "WordListCmdsGetWordListSuccess",
        };
    }
}
