/*
 * Searches the local network for bridges, lists them and connects to the one the user picks. The
 * constructor registers an SDK listener and starts a search. From then on the listener's
 * callbacks, not the click handler, fill the list, clear the loading flag and report connection
 * results, so the fields are shared by the click handler, the draw method and those callbacks. A
 * Connect click disables every button and hands the chosen access point to HCHueBridgeManager. The
 * buttons come back only when onBridgeConnected, onAuthenticationRequired or onError fires.
 */
package com.nl.huecraft.gui;

import com.nl.huecraft.HCSettings;
import com.nl.huecraft.gui.helper.GuiListItem;
import com.nl.huecraft.gui.helper.GuiListItemAccessPoint;
import com.nl.huecraft.gui.helper.GuiSimpleList;
import com.nl.huecraft.hue.manager.HCHueBridgeManager;
import com.nl.huecraft.logger.HCLogger;
import com.philips.lighting.hue.sdk.PHAccessPoint;
import com.philips.lighting.hue.sdk.PHBridgeSearchManager;
import com.philips.lighting.hue.sdk.PHHueSDK;
import com.philips.lighting.hue.sdk.PHSDKListener;
import com.philips.lighting.model.PHBridge;
import com.philips.lighting.model.PHHueParsingError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;

import org.apache.commons.lang3.text.WordUtils;
import org.lwjgl.input.Mouse;

public class HCGuiBridgeSelection extends GuiScreen
{
    /**
     * Screen that Cancel returns to.
     */
    private GuiScreen prevGuiScreen;
	/**
	 * Frame counter shared by every loadingAnimation call; it stays within 0..59.
	 */
	private int counter = 0;
	
    /**
     * Backing entries for the list widget, rebuilt by onAccessPointsFound each time the SDK
     * reports access points.
     */
    private List<GuiListItem> accessPoints;
    protected String title = "Bridge Selection";
    private String displayedIpAddress = "";
    private String displayedMacAddress = "";
    /**
     * Status line under the MAC row; while it starts with "Trying", the draw method regenerates it
     * each frame so the dots move.
     */
    private String connectingMessage = "";

    private GuiButton connectButton;
    private GuiSimpleList accessPointsList;
    
    /**
     * The entry picked in the list and the target of a Connect click; null disables Connect and
     * makes the listener ignore connection callbacks.
     */
    private GuiListItemAccessPoint selectedAccessPoint = null;
    /**
     * The entry currently flagged as connected, kept so its flag can be cleared before another
     * connection starts.
     */
    private GuiListItemAccessPoint connectedAccessPoint = null;
    
    /**
     * True from construction until the SDK reports access points or error 1157; it chooses between
     * the scanning message and the no-bridges message.
     */
    private boolean loading;

    public HCGuiBridgeSelection(GuiScreen prevGuiScreen)
    {
        this.prevGuiScreen = prevGuiScreen;
        
        // Register UI as a listener
        PHHueSDK phHueSDK = PHHueSDK.getInstance();
        // The listener field initializer runs before this constructor body, so listener is already
        // set here. It stays registered until the screen is closed (func_146281_b).
        phHueSDK.getNotificationManager().registerSDKListener(listener);
        
        PHBridgeSearchManager sm = (PHBridgeSearchManager) phHueSDK.getSDKService(PHHueSDK.SEARCH_BRIDGE);
        
        // search for bridges
        sm.search(true, true);
        
        // Loading starts true so the scanning message shows until a callback clears it.
        this.loading = true;
        this.accessPoints = new ArrayList<GuiListItem>();
    }

    // Sets the buttons and shit on the GUI. 
    public void func_73866_w_()
    {
        // The list widget is registered with id 100, so clicks on it reach func_146284_a as a
        // button with that id.
        accessPointsList = new GuiSimpleList(100, this.field_146294_l / 2 - 155, this.field_146295_m / 6 -6, 150, 162 , accessPoints);
        field_146292_n.add(accessPointsList);
        connectButton = new GuiButton(101, this.field_146294_l / 2 + 5, this.field_146295_m / 6 +(30 *4  ) - 6, 150, 20, "Connect");
        // Connect stays disabled until an entry is selected.
        connectButton.field_146124_l = false;
        field_146292_n.add(connectButton);
        field_146292_n.add(new GuiButton(201, this.field_146294_l / 2 - 100, this.field_146295_m / 6 + 168, I18n.func_135052_a("gui.cancel", new Object[0])));
    }
    
    /**
     * Sets field_146124_l on every entry of field_146292_n, including the list widget, so while a
     * connection is pending nothing on the screen reacts.
     */
    private void enableAllButtons(boolean enable)
    {
        for (Object button: this.field_146292_n)
        {
            ((GuiButton)button).field_146124_l = enable;
        }
    }
    /**
     * Called by the controls from the buttonList when activated. (Mouse pressed for buttons)
     */
    protected void func_146284_a(GuiButton guiButton)
    {

        // Id 100 is the list: a click copies the selection's IP and MAC into the display fields
        // and wipes any old status text; an empty selection blanks them and disables Connect.
        if (guiButton.field_146127_k == 100)
        {
        	GuiListItem selected = ((GuiSimpleList)guiButton).getSelected();
        	this.connectingMessage = "";
        	if (selected != null)
        	{
        		this.connectButton.field_146124_l = true;
        		this.selectedAccessPoint = (GuiListItemAccessPoint) selected;
        		this.displayedIpAddress = this.selectedAccessPoint.getAccessPoint().getIpAddress();
        		this.displayedMacAddress = this.selectedAccessPoint.getAccessPoint().getMacAddress();
        	}
        	else
        	{
        		this.connectButton.field_146124_l = false;
        		this.selectedAccessPoint = null;
        		this.displayedIpAddress = "";
        		this.displayedMacAddress = "";
        	}
        }
        else if (guiButton.field_146127_k == 101)
        {
        	// Connecting first drops the current bridge and clears its entry's connected flag,
        	// then starts the new connection; the result arrives later through the listener.
        	if (this.selectedAccessPoint != null)
        	{
        		enableAllButtons(false);
        		
        		// The "Trying" prefix is what keeps the draw method animating this line.
        		this.connectingMessage = "Trying to Connect " + loadingAnimation();
        		HCHueBridgeManager bridgeManager = HCHueBridgeManager.getInstance();
        		bridgeManager.disconnect();
        		if (this.connectedAccessPoint != null)
        			this.connectedAccessPoint.setConnected(false);
        		this.connectedAccessPoint = null;
        		bridgeManager.connect(this.selectedAccessPoint.getAccessPoint());
        	}
        }
        else if (guiButton.field_146127_k == 201)
        {
            PHHueSDK phHueSDK = PHHueSDK.getInstance();
            // Remove UI as a listener
            phHueSDK.getNotificationManager().unregisterSDKListener(listener);
            // Cancel unregisters the listener before switching back to the previous screen.
            this.field_146297_k.func_147108_a(this.prevGuiScreen);
        }
    }

    /**
     * Called when the screen is closed, by Cancel or by Escape: the UI stops listening.
     */
    public void func_146281_b()
    {
        PHHueSDK.getInstance().getNotificationManager().unregisterSDKListener(listener);
    }
    
    private String loadingAnimation()
    {
    	// The pre-increment and modulo keep the counter in 0..59, and each quarter of that range
    	// shows one frame for 15 calls. For example, a counter of 29 becomes 30 and returns "o o
    	// O". The status line and the scanning message both advance this counter, so when both are
    	// drawn it moves two steps per frame.
    	counter = (++counter) %60;
    	
    	if (counter < 15)
    		return "O o o";
    	else if (counter < 30)
    		return "o O o";
    	else if (counter < 45)
    		return "o o O";
    	else // (counter < 60)
    		return "o O o";

    }
    
    private void drawLoadingMessage(boolean enable)
    {
    	if (enable)
    	{
            // Drawn over the list area; because it is called after the buttons are drawn, it stays
            // visible on top of the empty list.
            this.func_73732_a(this.field_146289_q, "Scanning for Bridges", this.field_146294_l / 2 - 80, this.field_146295_m / 6 -6 + 73, 16777215);
            this.func_73732_a(this.field_146289_q, loadingAnimation(), this.field_146294_l / 2 - 80, this.field_146295_m / 6 -6 + 89, 16777215);
    	}
    }
    private void drawNoBridgesFound (boolean enabled)
    {
        if (enabled)
            this.func_73732_a(this.field_146289_q, "No Bridges Found", this.field_146294_l / 2 - 80, this.field_146295_m / 6 -6 + 81, 16777215);
    }

    /**
     * Draw order: background, then title, the IP and MAC labels and the status, then super draws
     * the buttons and the list, and the placeholder messages come last so they appear on top.
     */
    public void func_73863_a(int mouseX, int mouseY, float parTick)
    {
        this.func_146276_q_();
        this.func_73732_a(this.field_146289_q, this.title, this.field_146294_l / 2, 15, 16777215);
        this.func_73731_b(this.field_146289_q, "IP:", this.field_146294_l / 2 +10, this.field_146295_m / 6 +(12 * 4)  - 6, 16777215);
        this.func_73731_b(this.field_146289_q, this.displayedIpAddress, this.field_146294_l / 2 +45, this.field_146295_m / 6 +(12 * 4)  - 6, 16777215);
        this.func_73731_b(this.field_146289_q, "MAC:", this.field_146294_l / 2 +10, this.field_146295_m / 6 +(12 * 6)  - 6, 16777215);
        this.func_73731_b(this.field_146289_q, this.displayedMacAddress, this.field_146294_l / 2 +45, this.field_146295_m / 6 +(12 * 6)  - 6, 16777215);
        
        if (this.connectingMessage.startsWith("Trying")) //shitty check.... should be done different i guess ;)
        	this.connectingMessage = "Trying to Connect " + loadingAnimation();
        this.func_73731_b(this.field_146289_q, this.connectingMessage, this.field_146294_l / 2 +10, this.field_146295_m / 6 +(12 * 8)  - 6, 16777215);

        super.func_73863_a(mouseX, mouseY, parTick);
        
        drawLoadingMessage(loading);
        // "No Bridges Found" appears only after scanning has ended and the widget's entry list is
        // empty.
        drawNoBridgesFound(!loading && accessPointsList.entryList.isEmpty());
    }
    
    public void func_146274_d()
    { 
        super.func_146274_d();
        // Mouse.getDWheel reports wheel movement since its last call. It is divided by 120, so a
        // value of 120 scrolls one step and any magnitude below 120 becomes zero.
        int wheel = Mouse.getDWheel();
        if (wheel != 0)
        {
            Iterator buttonIterator = this.field_146292_n.iterator();

            while (buttonIterator.hasNext())
            {
                Object button = buttonIterator.next();

                // Only a list widget under the cursor is scrolled.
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
    
    private PHSDKListener listener = new PHSDKListener() {
        @Override
        public void onCacheUpdated(List<Integer> cacheNotifications, PHBridge bridge) {
        }

        @Override
        public void onBridgeConnected(PHBridge bridge) {
            HCLogger.debugLog("#### GUI: onBridgeConnected [" + bridge + "]");
            // With no entry selected, this screen did not start the connection.
            if (selectedAccessPoint == null)
            	return;
        	// Marks the selected entry as connected, remembers it so the next Connect can clear
        	// the flag, and stores its IP in HCSettings.
        	connectingMessage = "Bridge connected!";
        	selectedAccessPoint.setConnected(true);
        	connectedAccessPoint = selectedAccessPoint;
        	HCSettings.setBridgeIP(connectedAccessPoint.getAccessPoint().getIpAddress());
            enableAllButtons(true);
        }

        @Override
        public void onAuthenticationRequired(PHAccessPoint accessPoint) {
            HCLogger.debugLog("#### GUI: onAuthenticationRequired [" + accessPoint + "]");
            if (selectedAccessPoint == null)
            	return;
            // The result of createUser picks the path. False shows the pushlink prompt and waits
            // for another Connect click; true retries connect with the same access point.
            if (!HCHueBridgeManager.getInstance().createUser(selectedAccessPoint.getAccessPoint()))
            	connectingMessage = "Please press the pushlink button first";
            else
            {
            	connectingMessage = "User created";
            	HCHueBridgeManager.getInstance().connect(selectedAccessPoint.getAccessPoint());
            }
            enableAllButtons(true);
        }

        @Override
        public void onConnectionResumed(PHBridge bridge) {
        }

        @Override
        public void onConnectionLost(PHAccessPoint accessPoint) {
        }

        @Override
        public void onError(int errorCode, final String message) {
            HCLogger.debugLog("#### GUI: onError ["+errorCode+"]["+message+"]");
            // Buttons are re-enabled first so that, for 1157, the next lines can switch Connect
            // back off; in the reverse order Connect would be left enabled.
            enableAllButtons(true);
            // error code 1157 ends the bridge search instead of showing a message
            if (errorCode == 1157)
            {
            	loading = false;
            	connectButton.field_146124_l = false; 
            }
            else
            	connectingMessage = WordUtils.capitalize(message);
        }

        @Override
        public void onAccessPointsFound(List<PHAccessPoint> phAccessPoints) {
            HCLogger.debugLog("#### GUI: onAccessPointsFound");
        	// The list is cleared and rebuilt on every report, so entries from an earlier search
        	// do not pile up.
        	accessPoints.clear();
        	loading=false;
    		// An entry is marked connected when its IP address equals that of the manager's
    		// current access point, so an existing connection shows without a new connect.
    		PHAccessPoint currentAccessPoint = HCHueBridgeManager.getInstance().getCurrentAccessPoint();
        	for (PHAccessPoint accessPoint: phAccessPoints)
        	{
        		GuiListItemAccessPoint entryItem = new GuiListItemAccessPoint(accessPoint);
        		if (currentAccessPoint != null && currentAccessPoint.getIpAddress().equals(accessPoint.getIpAddress()))
        		{
        			connectedAccessPoint  = entryItem;
        			entryItem.setConnected(true);
        		}
        		accessPoints.add(entryItem);
        	}
        	// Points the widget at the rebuilt list.
        	accessPointsList.entryList = accessPoints;
        }

        @Override
        public void onParsingErrors(List<PHHueParsingError> parsingErrors) {
            HCLogger.debugLog("#### GUI: onParsingErrors ["+parsingErrors+"]");
        }
        
    };
}
