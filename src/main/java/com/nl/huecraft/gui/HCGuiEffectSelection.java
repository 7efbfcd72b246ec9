/*
 * Shows one on/off toggle for each entry of the effect settings map and writes each click straight
 * back to HCSettings. The map is read once in the constructor, and func_73866_w_ lays the toggles
 * out in two columns. The button with id 200 returns to the previous screen.
 */
package com.nl.huecraft.gui;

import com.nl.huecraft.HCSettings;
import com.nl.huecraft.gui.helper.GuiToggleButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;

/**
 * 
 * Gui for the selection of the effects that you want to use
 * 
 *
 */
public class HCGuiEffectSelection extends GuiScreen
{
    private static final String title = "Effect Selection";
    private GuiScreen prevGuiScreen;

    /**
     * Effect name to on/off value, read once, so toggle labels and starting states reflect the
     * settings when the screen was created.
     */
    private Map<String,Boolean> allEffectSettings;

    public HCGuiEffectSelection(GuiScreen prevGuiScreen)
    {
        this.prevGuiScreen = prevGuiScreen;
        this.allEffectSettings = HCSettings.getAllEffectSettings();
    }

    public void func_73866_w_() //TODO make this a bit nicer somehow
    {
    	int i = 0;
    	List<Integer> column = new ArrayList<Integer>();
    	column.add(this.field_146294_l / 2 - 155);
    	column.add(this.field_146294_l / 2 + 5);
    	for (Map.Entry<String,Boolean> entry : allEffectSettings.entrySet()){
    		
    		// Even i goes to the left column and odd i to the right, and i/2 gives the row, 24
    		// units apart. For example, i = 3 lands in the right column one row down. Ids start at
    		// 100, and the map key becomes the label.
    		field_146292_n.add(new GuiToggleButton(100 + i, column.get(i % 2), (int) (this.field_146295_m / 6 + (24) * Math.floor(i / 2) - 6), 150, 20, entry.getKey(), GuiToggleButton.Type.ON_OFF, entry.getValue()));
    		i++;
    	}      
        this.field_146292_n.add(new GuiButton(200, this.field_146294_l / 2 - 100, 213, I18n.func_135052_a("gui.done", new Object[0])));       
    }

    protected void func_146284_a(GuiButton guiButton)
    {
    	super.func_146284_a(guiButton);
    	if(guiButton instanceof GuiToggleButton){
    		// The toggle's label is used as the settings key, so it must equal the effect name for
    		// the value to reach the right setting.
    		HCSettings.setEffectSetting(((GuiToggleButton) guiButton).getLabel(), ((GuiToggleButton) guiButton).isState());
    	}
        if (guiButton.field_146127_k == 200)	
            this.field_146297_k.func_147108_a(this.prevGuiScreen);
    }
    
    public void func_73863_a(int mouseX, int mouseY, float parTick)
    {
        this.func_146276_q_();
        this.func_73732_a(this.field_146289_q, HCGuiEffectSelection.title, this.field_146294_l / 2, 15, 16777215); 
        super.func_73863_a(mouseX, mouseY, parTick);
    }     
}
