/*
 * Keeps one CompoundButton checked at a time among buttons that may be wrapped in other layouts,
 * tracking the selection by view id. When a direct child is added, HierarchyChangeForwarder wires
 * the first CompoundButton inside it to the shared ChildCheckedListener. Checking that button
 * unchecks the one holding the old checkedId and records the new id through setCheckedId, which
 * notifies OnCheckedIdChangeListener. suppressCallback is raised around every change the group
 * makes itself. Buttons that arrive already checked are handled in addView and re-applied in
 * onFinishInflate.
 */
package com.lu.weather.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * Keeps at most one CompoundButton checked, even when buttons sit inside nested child layouts.
 * checkedId is View.NO_ID while nothing is checked.
 */
public class CustomNestRadioGroup extends LinearLayout
{

    public CustomNestRadioGroup(Context context)
    {
        super(context);
        initialize();
    }

    public CustomNestRadioGroup(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize();
    }

    /**
     * Installs the forwarder through super, since the overridden setOnHierarchyChangeListener only
     * stores a delegate; outside listeners still receive add and remove events after the group's
     * own wiring.
     */
    public final void initialize()
    {
        checkedId = View.NO_ID;
        childCheckListener = new ChildCheckedListener();
        super.setOnHierarchyChangeListener(hierarchyForwarder = new HierarchyChangeForwarder());
    }

    /**
     * XML children get RadioLayoutParams, whose setBaseAttributes lets layout_width and
     * layout_height be omitted.
     */
    public RadioLayoutParams generateLayoutParams(AttributeSet attrs)
    {
        return new RadioLayoutParams(getContext(), attrs);
    }

    // Returns the view itself or the first CompoundButton nested inside it
    public static CompoundButton findCompoundButton(View view)
    {
        if (view instanceof CompoundButton)
            return (CompoundButton)view;
        if (view instanceof ViewGroup)
        {
            ViewGroup parent = (ViewGroup)view;
            // Depth-first in child order and the first match wins, so each direct child
            // contributes at most one button.
            for (int i = 0; i < parent.getChildCount(); i++)
            {
                CompoundButton compoundButton = findCompoundButton(parent.getChildAt(i));
                if (compoundButton != null)
                    return compoundButton;
            }
        }

        return null;
    }

    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params)
    {
        // Runs before super.addView, so the new child is not yet in the tree and its listener is
        // attached afterwards in onChildViewAdded. A checked newcomer takes the selection; with
        // several pre-checked children, the last one added wins.
        CompoundButton compoundButton = findCompoundButton(child);
        if (compoundButton != null && compoundButton.isChecked())
        {
            suppressCallback = true;
            if (checkedId != View.NO_ID)
                setChildChecked(checkedId, false);
            suppressCallback = false;
            setCheckedId(compoundButton.getId());
        }
        super.addView(child, index, params);
    }

    public final void setChildChecked(int id, boolean checked)
    {
        // findViewById searches the whole subtree, reaching nested buttons; an unknown id or a
        // view that is not a CompoundButton is ignored.
        View view = findViewById(id);
        if (view != null && (view instanceof CompoundButton))
            ((CompoundButton)view).setChecked(checked);
    }

    public void setOnHierarchyChangeListener(android.view.ViewGroup.OnHierarchyChangeListener listener)
    {
        hierarchyForwarder.delegate = listener;
    }

    public LinearLayout.LayoutParams generateDefaultLayoutParams()
    {
        return new RadioLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public void onFinishInflate()
    {
        super.onFinishInflate();
        // During inflation addView has already recorded the last pre-checked button; this
        // re-checks it under suppression and reports it to the listener.
        if (checkedId != View.NO_ID)
        {
            suppressCallback = true;
            setChildChecked(checkedId, true);
            suppressCallback = false;
            setCheckedId(checkedId);
        }
    }

    private void setCheckedId(int id)
    {
        checkedId = id;
        if (checkedIdListener != null)
            checkedIdListener.onCheckedIdChanged(this, checkedId);
    }

    public boolean checkLayoutParams(android.view.ViewGroup.LayoutParams params)
    {
        // Other params classes fail this check, so ViewGroup converts them through
        // generateLayoutParams when the child is added.
        return params instanceof RadioLayoutParams;
    }

    public int getCheckedRadioButtonId()
    {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedIdChangeListener listener)
    {
        checkedIdListener = listener;
    }
    
    public int checkedId;
    /**
     * True only while the group toggles a child itself; ChildCheckedListener ignores events raised
     * then.
     */
    public boolean suppressCallback;
    public OnCheckedIdChangeListener checkedIdListener;
    public HierarchyChangeForwarder hierarchyForwarder;
    public CompoundButton.OnCheckedChangeListener childCheckListener;

	public static interface OnCheckedIdChangeListener
    {

        public abstract void onCheckedIdChanged(CustomNestRadioGroup group, int checkedId);
    }
	public class HierarchyChangeForwarder
	implements android.view.ViewGroup.OnHierarchyChangeListener
	{

		@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
		@Override
    	public void onChildViewAdded(View parent, View child) {
    	// Only direct children pass this test; a button added later inside a child's own layout is
    	// not wired.
    	if (parent == CustomNestRadioGroup.this)
    	{
    	    CompoundButton compoundButton = findCompoundButton(child);
    	    if (compoundButton != null)
    	    {
    	        // Selection is tracked by id, so an id-less button gets a generated one on API
    	        // 17+. Below 17 it keeps View.NO_ID, the same value as "nothing checked".
    	        if (compoundButton.getId() == View.NO_ID && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
    	            compoundButton.setId(View.generateViewId());
    	        }
    	        compoundButton.setOnCheckedChangeListener(childCheckListener);
    	    }
    	}
    	if (delegate != null)
    	    delegate.onChildViewAdded(parent, child);
    	
    	}

		@Override
    	public void onChildViewRemoved(View parent, View child) {
			if (parent == CustomNestRadioGroup.this)
			{
			    CompoundButton findFirstButton = findCompoundButton(child);
			    // Detaches the group's listener so a removed button stops changing the selection;
			    // checkedId is left unchanged.
			    if (findFirstButton != null)
			        findFirstButton.setOnCheckedChangeListener(null);
			}
			if (delegate != null)
			    delegate.onChildViewRemoved(parent, child);
			
    	}

    	public android.view.ViewGroup.OnHierarchyChangeListener delegate;
	}	
	public class ChildCheckedListener
	implements CompoundButton.OnCheckedChangeListener
	{
		@Override
		public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
		{
		// Unchecking the previous button fires this listener again. suppressCallback makes that
		// nested call a no-op. The isChecked value itself is not consulted.
		if (!suppressCallback)
		{
		    suppressCallback = true;
		    if (checkedId != View.NO_ID)
		    	setChildChecked(checkedId, false);
		    suppressCallback = false;
		    // The local checkedId shadows the field, which setCheckedId writes. Example: with
		    // button 5 checked, checking button 7 unchecks 5 under suppression, then records 7.
		    int checkedId = compoundButton.getId();
		    setCheckedId(checkedId);
		}
		}		
	}

	public static class RadioLayoutParams extends LinearLayout.LayoutParams
{

    public RadioLayoutParams(int width, int height)
    {
        super(width, height);
    }
    

    public RadioLayoutParams(Context c, AttributeSet attrs)
    {
        super(c, attrs);
    }
    
    public void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr)
    {
		// Missing size attributes fall back to WRAP_CONTENT instead of being required.
		if(a.hasValue(widthAttr)){
			width = a.getLayoutDimension(widthAttr, "layout_width");
		}else{
			width = LayoutParams.WRAP_CONTENT;
		}
		if(a.hasValue(heightAttr)){
			height =  a.getLayoutDimension(heightAttr, "layout_height");
		}else{
			height = LayoutParams.WRAP_CONTENT;
		} 
    }
     
}                                            	
}
