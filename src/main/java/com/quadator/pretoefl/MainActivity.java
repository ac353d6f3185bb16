/*
 * Launcher screen that shows category names in a plain ListView and opens TopicsActivity for the
 * tapped one. onCreate wires the view, registers a MainViewMediator bound to this instance, and
 * then sends the word list request. setListOfCategories stores the categories and builds the
 * adapter from them in the same order, so a tapped position indexes the matching category.
 */
package com.quadator.pretoefl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quadator.pretoefl.model.vo.CategoryVO;
import com.quadator.pretoefl.view.MainViewMediator;
import com.quadator.pretoefl.view.components.TopicsActivity;

import java.util.ArrayList;
import java.util.List;

import org.puremvc.java.multicore.interfaces.IFacade;

/**
 * Launcher: lists every category of dics.json; a tap opens its topics.
 */
public class MainActivity extends AppCompatActivity {
    protected IFacade facade = AppFacade.getInstance();
    private ListView listView;
    /**
     * Starts empty so the click handler has a list before any categories arrive.
     */
    private List<CategoryVO> listOfCategories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, TopicsActivity.class);
            // position indexes listOfCategories, which is in adapter order. CategoryVO is
            // Parcelable, so it can travel as the "category" extra.
            intent.putExtra("category", listOfCategories.get(position));
            startActivity(intent);
        });

        // registerMediator ignores a name that is already registered, so the mediator of an
        // earlier instance is removed first; otherwise notifications would keep reaching the old
        // activity.
        facade.removeMediator(MainViewMediator.NAME);
        facade.registerMediator(new MainViewMediator(MainViewMediator.NAME, this));
        // The body is null because the word list request needs no dictionary name.
        facade.sendNotification("WordListCmds", null, "WordListCmdsTypeGetWordList");
    }

    public void setListOfCategories(List<CategoryVO> listOfCategories) {
        // Replaces the list and rebuilds the adapter, one row per category in list order.
        this.listOfCategories = listOfCategories;
        List<String> names = new ArrayList<>();
        for (CategoryVO category : listOfCategories)
            names.add(category.getCategoryName());
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
