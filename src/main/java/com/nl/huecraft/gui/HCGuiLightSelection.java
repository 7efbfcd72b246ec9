/*
 * Assigns color lights to three groups, Ambiance 1, Ambiance 2 and Effect 1, beside a right-hand
 * list of the remaining lights. The constructor turns saved light IDs into list items through the
 * bridge manager's light manager, and func_73866_w_ wraps those lists in GuiSimpleList widgets.
 * Arrow buttons move the selected item between the right list and one group list, then save that
 * group's IDs to HCSettings at once. The group names passed to getLights and saveLights are the
 * settings keys, so they must match exactly for a saved group to load again.
 */
package com.nl.huecraft.gui;

import com.nl.huecraft.HCSettings;
import com.nl.huecraft.gui.helper.GuiListItem;
import com.nl.huecraft.gui.helper.GuiListItemLight;
import com.nl.huecraft.gui.helper.GuiSimpleList;
import com.nl.huecraft.hue.manager.HCHueBridgeManager;
import com.philips.lighting.model.PHLight;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;

import org.lwjgl.input.Mouse;

public class HCGuiLightSelection extends GuiScreen
{

    private final GuiScreen prevGuiScreen;
    
    protected String title = "Light Selection";
    /**
     * Label texts, set by func_73866_w_ through I18n and drawn above each list.
     */
    private String ambiance1;
    private String ambiance2;
    private String effect;
    private String other;

    private GuiButton lightSet;
    private GuiSimpleList listAmbiance1;
    private GuiSimpleList listAmbiance2;
    private GuiSimpleList listEffect;
    private GuiSimpleList listOther;

    private List<GuiListItemLight> ambiance1Lights;
    private List<GuiListItemLight> ambiance2Lights;
    private List<GuiListItemLight> effectLights;
    /**
     * Items for the right-hand list: color lights whose identifier is not among HCSettings'
     * controllable light IDs.
     */
    private List<GuiListItemLight> allLights;
    
    private static final String __OBFID = "CL_00000700";

    public HCGuiLightSelection(GuiScreen prevGuiScreen)
    {
        this.prevGuiScreen = prevGuiScreen;
        List<PHLight> allColorLights = HCHueBridgeManager.getInstance().getLightManager().getAllColorLights();
        List<String> usedLightIDs = HCSettings.getControlableLightIDs(); 
        
        allLights = new ArrayList<GuiListItemLight>();
        if (!allColorLights.isEmpty())
        {
        	for (PHLight light: allColorLights)
        	{
        		// A light whose identifier is in usedLightIDs is left out of the right-hand list.
        		if ( !usedLightIDs.contains(light.getIdentifier()))
        			allLights.add(new GuiListItemLight(light));
        	}
        }
        
        // Any saved ID the light manager no longer resolves is dropped by getLights.
        ambiance1Lights = getLights("Ambiance 1 Lights"); // A1
        ambiance2Lights = getLights("Ambiance 2 Lights"); // A2
        effectLights    = getLights("Effect 1 Lights");   // E1
    }

    public void func_73866_w_()
    {
        this.title = I18n.func_135052_a("Light Selection", new Object[0]);
        this.ambiance1 = I18n.func_135052_a("Ambiance 1:", new Object[0]);
        this.ambiance2 = I18n.func_135052_a("Ambiance 2:", new Object[0]);
        this.effect = I18n.func_135052_a("Effect:", new Object[0]);
        this.other = I18n.func_135052_a("All Color Lights:", new Object[0]);

        // The group lists are 50 high and start 72 apart, at 17, 89 and 161.
        listAmbiance1 = new GuiSimpleList(150, this.field_146294_l / 2 - 170, 17, 150, 50 , ambiance1Lights);
        listAmbiance2 = new GuiSimpleList(151, this.field_146294_l / 2 - 170, 89, 150, 50 , ambiance2Lights);
        listEffect    = new GuiSimpleList(152, this.field_146294_l / 2 - 170, 161, 150, 50 , effectLights);
        
        // The right list is 194 high, so it runs from 17 down to 211, the same bottom as the
        // effect list (161 + 50).
        listOther     = new GuiSimpleList(153, this.field_146294_l / 2 + 20, 17, 150, 194 , allLights);


        // light selection lists first
        this.field_146292_n.add(listAmbiance1);
        this.field_146292_n.add(listAmbiance2);
        this.field_146292_n.add(listEffect);
        this.field_146292_n.add(listOther);

        // buttons between light selection lists
        this.field_146292_n.add(new GuiButton(100, this.field_146294_l / 2 - 10, listAmbiance1.field_146129_i + 3, 20, 20, "<")); // Ambiance 1 add 
        // Each group's pair of arrow buttons sits in the gap between the columns, at its list's
        // field_146129_i plus 3 and plus 27. Even ids move an item into the group and odd ids move
        // it back out.
        this.field_146292_n.add(new GuiButton(101, this.field_146294_l / 2 - 10, listAmbiance1.field_146129_i + 27, 20, 20, ">")); // Ambiance 1 remove
        this.field_146292_n.add(new GuiButton(102, this.field_146294_l / 2 - 10, listAmbiance2.field_146129_i + 3, 20, 20, "<")); // Ambiance 2 add
        this.field_146292_n.add(new GuiButton(103, this.field_146294_l / 2 - 10, listAmbiance2.field_146129_i + 27, 20, 20, ">")); // Ambiance 2 remove
        this.field_146292_n.add(new GuiButton(104, this.field_146294_l / 2 - 10, listEffect.field_146129_i + 3, 20, 20, "<")); // Effect 1 add
        this.field_146292_n.add(new GuiButton(105, this.field_146294_l / 2 - 10, listEffect.field_146129_i + 27, 20, 20, ">")); // Effect 1 remove

        // done button
        this.field_146292_n.add(new GuiButton(200, this.field_146294_l / 2 - 100, 213, I18n.func_135052_a("gui.done", new Object[0])));
    }

    protected void func_146284_a(GuiButton guiButton)
    {
    	super.func_146284_a(guiButton);
        // Each move takes the selected item out of its source list. Only if one was selected is it
        // appended to the target and the group's full entry list saved; the right list is never
        // saved, because it is rebuilt from the light manager on construction.
        if (guiButton.field_146127_k == 100) // other -> ambiance1
        {
        	GuiListItem selected = listOther.removeSelected();
        	if ( selected != null)
        	{
        		listAmbiance1.add(selected);
        		saveLights("Ambiance 1 Lights",listAmbiance1.getAllEntries());
        	}
        }
        else if (guiButton.field_146127_k == 101) // ambiance1 -> other
        {
        	// Moving an item back out also saves the group, now without that item.
        	GuiListItem selected = listAmbiance1.removeSelected();
        	if ( selected != null)
        	{
        		listOther.add(selected);
        		saveLights("Ambiance 1 Lights", listAmbiance1.getAllEntries());
        	}
        }
        else if (guiButton.field_146127_k == 102) // other -> ambiance2
        {
        	GuiListItem selected = listOther.removeSelected();
        	if ( selected != null)
        	{
        		listAmbiance2.add(selected);
        		saveLights("Ambiance 2 Lights",listAmbiance2.getAllEntries());
        	}
        }
        else if (guiButton.field_146127_k == 103) // ambiance2 -> other
        {
        	GuiListItem selected = listAmbiance2.removeSelected();
        	if ( selected != null)
        	{
        		listOther.add(selected);
        		saveLights("Ambiance 2 Lights",listAmbiance2.getAllEntries());
        	}
        }
        else if (guiButton.field_146127_k == 104) // other -> Effect
        {
        	GuiListItem selected = listOther.removeSelected();
        	if ( selected != null)
        	{
        		listEffect.add(selected);
        		saveLights("Effect 1 Lights",listEffect.getAllEntries());
        	}
        }
        else if (guiButton.field_146127_k == 105) // Effect -> other
        {
        	GuiListItem selected = listEffect.removeSelected();

        	if ( selected != null)
        	{
        		listOther.add(selected);
        		saveLights("Effect 1 Lights",listEffect.getAllEntries());
        	}
        }

        else if (guiButton.field_146127_k == 200)
        {
            // Done clears the selected flag on whatever each list holds as selected before
            // returning, so no item is left marked selected.
            GuiListItem selected = listAmbiance1.getSelected();
            if (selected != null) selected.setSelected(false);
            selected = listAmbiance2.getSelected();
            if (selected != null) selected.setSelected(false);
            selected = listEffect.getSelected();
            if (selected != null) selected.setSelected(false);
            selected = listOther.getSelected();
            if (selected != null) selected.setSelected(false);
            this.field_146297_k.func_147108_a(this.prevGuiScreen);
        }
        
        
    }

    public void func_73863_a(int mouseX, int mouseY, float parTick)
    {
        this.func_146276_q_();
        // Each label sits 10 above the top of its list.
        this.func_73731_b(this.field_146289_q, this.ambiance1, this.field_146294_l / 2 - 170, 7, 16777215);
        this.func_73731_b(this.field_146289_q, this.ambiance2, this.field_146294_l / 2 - 170, 79, 16777215);
        this.func_73731_b(this.field_146289_q, this.effect, this.field_146294_l / 2 - 170, 151, 16777215);
        this.func_73731_b(this.field_146289_q, this.other, this.field_146294_l / 2 + 20, 7, 16777215);
        super.func_73863_a(mouseX, mouseY, parTick);
    }
    
    /** 
	 * 
	 * Save the IDs of the lights in the list as the given group in the settings
	 * 
	 */
    private void saveLights(String groupName, List<GuiListItem> list) {
        // IDs are saved as strings in the widget's entry order; each entry is cast to
        // GuiListItemLight.
        List<String> lightIDs = new ArrayList<String>();
        for (GuiListItem light : list)
            lightIDs.add(""+ ((GuiListItemLight) light).getLightId());
        HCSettings.setLightIDs(groupName, lightIDs);
	}

    private List<GuiListItemLight> getLights(String groupName)
    {
    	// Looks up each saved ID in the light manager and keeps only those that resolve, in saved
    	// order; an empty saved list gives an empty group.
    	List<String> lightIDs = HCSettings.getLightIDs(groupName);
    	List<GuiListItemLight> lights = new ArrayList<GuiListItemLight>();
    	
    	for (String lightID : lightIDs){
    		PHLight light = HCHueBridgeManager.getInstance().getLightManager().getLightByID(lightID);  
    		if (light != null)
    		{
       			lights.add(new GuiListItemLight(light));
       		}
    	}
    	return lights;
    }
   
    public void func_146274_d()
    { 
        super.func_146274_d();
        // The wheel value is divided by 120 and applied only to a list under the cursor, as on the
        // bridge screen.
        int wheel = Mouse.getDWheel();
        if (wheel != 0)
        {
            Iterator buttonIterator = this.field_146292_n.iterator();

            while (buttonIterator.hasNext())
            {
                Object button = buttonIterator.next();

                if (GuiSimpleList.class.isAssignableFrom(button.getClass()))
                {
                    if (((GuiSimpleList)button).isHover())
                    {
                        ((GuiSimpleList)button).mouseScrolled(wheel/120);
                    }
                }
            }
        }
    } 
}
