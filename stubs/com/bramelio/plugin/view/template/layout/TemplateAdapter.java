/*
 * Stand-in for the Bramelio payment plugin's template adapter (com.bramelio.plugin, billing SDK not
 * available here): hands the template the plugin's listener for a picked channel and a cancel.
 */
package com.bramelio.plugin.view.template.layout;

public class TemplateAdapter {

    public interface SelectListener {
        void onSelect(String code);

        void onCancel();
    }

    private final SelectListener selectListener;

    public TemplateAdapter(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public SelectListener getSelectListener() {
        return selectListener;
    }
}
