/*
 * Builds the single multicore PureMVC facade under KEY. The framework calls initializeModel and
 * initializeController while constructing it, so every proxy and the command are registered before
 * any getInstance caller receives the facade. Screens then send "WordListCmds" notifications,
 * which the controller hands to WordListCommand, and that command reads the proxies registered
 * here.
 */
package com.quadator.pretoefl;

import com.quadator.pretoefl.controller.WordListCommand;
import com.quadator.pretoefl.model.Quiz1Proxy;
import com.quadator.pretoefl.model.Quiz2Proxy;
import com.quadator.pretoefl.model.Quiz3Proxy;
import com.quadator.pretoefl.model.SettingProxy;
import com.quadator.pretoefl.model.WordListProxy;
import com.quadator.pretoefl.model.WordProxy;

import org.puremvc.java.multicore.interfaces.IFacade;
import org.puremvc.java.multicore.patterns.facade.Facade;

/**
 * The app's one facade: every proxy under its NAME, and the command under "WordListCmds".
 */
public class AppFacade extends Facade {
    /**
     * Multiton key: every getInstance call with this key shares one facade.
     */
    public static final String KEY = "PreToeflApp";

    public AppFacade(String key) {
        super(key);
    }

    public static IFacade getInstance() {
        // Facade.getInstance calls AppFacade::new only on the first call for KEY and returns that
        // same instance afterwards.
        return Facade.getInstance(KEY, AppFacade::new);
    }

    @Override
    protected void initializeModel() {
        // super runs first so the model exists before proxies are registered in it.
        super.initializeModel();
        registerProxy(new WordListProxy());
        registerProxy(new WordProxy());
        registerProxy(new SettingProxy());
        registerProxy(new Quiz1Proxy());
        registerProxy(new Quiz2Proxy());
        registerProxy(new Quiz3Proxy());
    }

    @Override
    protected void initializeController() {
        super.initializeController();
        // A new WordListCommand is built for each "WordListCmds" notification, and the
        // notification's type picks what it does.
        registerCommand("WordListCmds", WordListCommand::new);
    }
}
