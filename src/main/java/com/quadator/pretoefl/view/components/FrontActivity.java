package com.quadator.pretoefl.view.components;

import com.quadator.pretoefl.MainActivity;

/**
 * The category screen under the name FrontViewMediator expects; MainActivity does the work.
 */
public class FrontActivity extends MainActivity {
}
