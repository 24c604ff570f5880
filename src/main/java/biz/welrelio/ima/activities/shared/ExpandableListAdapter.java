/*
 * Feeds an ExpandableListView from a list of group titles and a map from each title to its child
 * strings, for both the main screen and the menu swiper. The two are told apart by whether the
 * parent view's tag equals 1. Main-screen headers get branded text or full images by position, the
 * first header answers touch and hold with voice recording, child buttons copy past orders, and
 * long presses delete history records. Swiper headers marked "(v)" take voice as well, and each
 * child's button opens the item editor through a shared ExpListOrderManager.
 */
package biz.welrelio.ima.activities.shared;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import biz.welrelio.ima.activities.mainMenu.MainActivity;
import biz.welrelio.ima.activities.menuSwiper.MenuSwiper;
import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.objects.ioms_native_objects.DynamicBranding;
import biz.welrelio.ima.objects.modelClasses.SubOrders;
import biz.welrelio.ima.redshift.VoiceOrderUtils;
import biz.welrelio.ima.redshift.touchHold.TouchAndHoldInterface;
import biz.welrelio.ima.redshift.touchHold.TouchNHold;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.clientFacade.VoiceOrderFacade;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.view.main_menu.RedShiftActivity;
import biz.welrelio.iqos_swipe.R;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter
{
	
    private Context _context;
    private List<String> _listDataHeader; // header titles
    /**
     * Children are looked up by title string, so each header must appear as a key or its group
     * shows as empty.
     */
    private HashMap<String, List<String>> _listDataHeaderAndChildren; // child data
    private ExpandableListView _anExpandableListView;
   
    /**
     * Marks the main screen: the parent's tag is compared with equals against the boxed Integer 1,
     * so a Long or String tag never matches and a null tag throws.
     */
    private static final int MAIN_SCREEN_VISABLE = 1;
    /**
     * Alpha for header backgrounds on a 0 to 255 scale; 153 leaves them 60% opaque.
     */
    private static final int TITLE_BAR_ALPHA = 153;
    /**
     * These views are static and reassigned on each child bind, so they refer to the most recently
     * bound row and are shared by all adapter instances.
     */
    private static Button addToOrderBtn;
    private static TextView menuItemName;
    private static TextView specialTextView;
    /**
     * One order manager is shared by all adapters.
     */
    private static ExpListOrderManager orderManager = new ExpListOrderManager();
    
    		   
    public ExpandableListAdapter(Context context, List<String> incomingListDataHeader,
    		  HashMap<String, List<String>> incomingListDataHeaderAndChilren , ExpandableListView incomingExpListView)
    {
        this._context = context;
        this._listDataHeader = incomingListDataHeader;
        this._listDataHeaderAndChildren = incomingListDataHeaderAndChilren;
        this._anExpandableListView = incomingExpListView;
    }
 
	@Override
    public Object getChild(int groupPosition, int childPosititon) 
    {
    	// The placeholder is returned when the title has no map entry or either index is out of
    	// range, because any exception in the lookup is swallowed.
    	Object o = "Item unavailable";
    	try {
    		o = this._listDataHeaderAndChildren.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
    	}
    	catch (Exception e) {
    	}
    	return  o;
        
    }
    
    
	@Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // Child ids are positions within their group, so two groups share the same ids.
        return childPosition;
    }
     
    
	@SuppressLint("InflateParams")
	@Override
    public View getChildView(final int groupPosition,final int childPosition, boolean isLastChild,
            View convertView, final ViewGroup parent)
    {
    	
    	// getChild never throws, so a failed lookup shows the placeholder as the item name.
    	final String childText = (String) getChild(groupPosition, childPosition);
    	
    
    	
        // Rows are recycled and a fresh one is inflated only when none is passed in, so everything
        // set below must be reset on each bind or it carries over from the previous row.
        if (convertView == null) 
        {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.group_child_layout, null);
        }
         
        addToOrderBtn = (Button) convertView.findViewById(R.id.btnAddItemToOrder);
  
        specialTextView = (TextView) convertView.findViewById(R.id.textViewSpecialsLine);
 
        menuItemName = (TextView) convertView.findViewById(R.id.groupLineItem);
        menuItemName.setText(childText);
        
        //place the item name below the specials line; show that line only for specials
        RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) menuItemName.getLayoutParams();
 		   lp.addRule(RelativeLayout.BELOW, specialTextView.getId());
 		   menuItemName.setLayoutParams(lp);
 		 
 		// If the special check throws, the line is hidden and the bind still completes.
 		try
 		{
 			if(SectionFragment.isSpecial(childText))
 	        { 
 	        	specialTextView.setVisibility(View.VISIBLE);
 	        	
 			}
 	        else
 	        {
 	        	specialTextView.setVisibility(View.GONE);
 	        }
 		}
 		catch (Exception ex){
 			specialTextView.setVisibility(View.GONE);
 		}
            	   
 	  
 	  //if text is special
 	try{
         if(SectionFragment.isSpecial(childText))
         {
        	
        	 specialTextView = (TextView) convertView.findViewById(R.id.textViewSpecialsLine);
         	
         	specialTextView.setVisibility(View.VISIBLE);
 
         }
     }
     catch(Exception e){
     	
     }
   
		// This sets one listener on the whole list, replaced on every child bind, so parent comes
		// from the child bound most recently; the group is taken from the pressed row.
		_anExpandableListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() 
		{

			@Override
			public boolean onItemLongClick(final AdapterView<?> theParent,
					View v, final int position, long arg3) 
			{
				// Converts the flat list position to a group and child; a header row gives child
				// -1, which the check below rejects.
				long packedPos = _anExpandableListView.getExpandableListPosition(position);
				int pressedGroup = ExpandableListView.getPackedPositionGroup(packedPos);
				final int pressedChild = ExpandableListView.getPackedPositionChild(packedPos);
				// Deletion is offered only on the main screen, while history exists, and for a
				// child of the history group, which is index 1 with voice enabled and 0 without.
				if (pressedChild >= 0 && ((MasterMenu.isVoiceEnabled() && parent.getTag().equals(MAIN_SCREEN_VISABLE) && pressedGroup == 1) 
						|| (!MasterMenu.isVoiceEnabled() && parent.getTag().equals(MAIN_SCREEN_VISABLE) && pressedGroup == 0))
						&& MainActivity.getOrderHistoryList().hasPastOrders()) {
					
					// The dialog body shows the pressed row's item as text; nothing is removed
					// until YES is pressed.
					new AlertDialog.Builder(_context)
							.setTitle("Delete this record?")
							.setMessage(theParent.getAdapter().getItem(position).toString())
							.setIcon(android.R.drawable.ic_dialog_alert)
							.setCancelable( false)
							.setPositiveButton("YES",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											Toast.makeText(_context,
													"DELETED", Toast.LENGTH_SHORT).show();
											// pressedChild is the row's position within the
											// history group.
											MasterMenu.removeFromOrderHistory(pressedChild);
											OrderService.expListAdapter.notifyDataSetChanged();
										}
									}).setNegativeButton("NO", null).show();
				}
				
				// Returns false even after showing the dialog, so the long press is not marked as
				// consumed.
				return false;
			}

		});
        
        // The listener captures this bind's group, child and text, so a recycled button acts on
        // the row it was bound to last.
        addToOrderBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            	// On the main screen only the history group reacts, at index 0 without voice and 1
            	// with it; the other groups' buttons do nothing here.
            	if(parent.getTag().equals(MAIN_SCREEN_VISABLE)) //main screen is visible
            	{
            		if(((groupPosition == 0 && !MasterMenu.isVoiceEnabled()) || (groupPosition == 1 && MasterMenu.isVoiceEnabled())) ){
            			prepareExpandableListForPastOrders(v);
            		}
            	                	
            	}
            	else
            	{
            		try 
            		{
            			// If resolving the row text throws BadInputException, it is logged and no
            			// editor opens.
            			OrderSummaryItem currentOrdSummaryItem = SectionFragment.getItemFromText(childText);
    		            orderManager.openEditItemDialog(_context,currentOrdSummaryItem, v);
    		        	
    		        }
            		catch (BadInputException e) { 
					e.printStackTrace();
				}
            	}
            	
            }
            
        	private void prepareExpandableListForPastOrders(View v)
        	{
        		// The existence check uses childPosition while the fetch uses childPosition - 1;
        		// for child 3 the past order at index 2 is copied, and addPastOrder returns early
        		// if that order is null.
        		if(!MasterMenu.orderHistoryHasEntry(childPosition)){return;}
        		
        		SubOrders subOrderToAdd = MasterMenu.getpastOrderAt(childPosition - 1);
        		
        		orderManager.addPastOrder(subOrderToAdd, _context, v);

        	}
         });
        
        // Runs after the listeners are set, so per-group visibility and layout are applied last.
        showOrHideButtonsOnLineItems(groupPosition,parent,convertView, addToOrderBtn);
            	
        return convertView;
    }

	
	/**
	 * Groups 0 and 1 always show the button, group 1 on the main screen pins it to the right edge,
	 * and group 2 shows it except on the main screen with no past orders; higher groups leave the
	 * recycled view's visibility as it was.
	 */
	private void showOrHideButtonsOnLineItems(int groupPosition, final ViewGroup parent,View convertView,Button addToOrderBtn) 
	{
		TextView lineItemText = (TextView) convertView.findViewById(R.id.groupLineItem);
		switch (groupPosition) 
		{
		case 0:
			addToOrderBtn.setVisibility(View.VISIBLE);
			setLayoutParams(lineItemText);
			break;
		case 1:
			addToOrderBtn.setVisibility(View.VISIBLE);
			setLayoutParams(lineItemText);
			if(parent.getTag().equals(MAIN_SCREEN_VISABLE)){
				ViewGroup.LayoutParams paramsForAddtoOrderBtn = (RelativeLayout.LayoutParams) addToOrderBtn.getLayoutParams();
		        ((RelativeLayout.LayoutParams) paramsForAddtoOrderBtn).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//align to the right of the relative layout
		        addToOrderBtn.setLayoutParams(paramsForAddtoOrderBtn);
		    }	
			break;
		case 2:
			setLayoutParams(lineItemText);
			if(parent.getTag().equals(MAIN_SCREEN_VISABLE)){
				// INVISIBLE rather than GONE keeps the button's space, so the row layout does not
				// shift.
				if(!MainActivity.getOrderHistoryList().hasPastOrders())
					addToOrderBtn.setVisibility(View.INVISIBLE);
				else
				{
					addToOrderBtn.setVisibility(View.VISIBLE);
					// The size is in dip, so 20 scales with screen density.
					addToOrderBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
				}
			}
			else
				addToOrderBtn.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Lets the item name take the width of its text instead of its layout width.
	 */
	private void setLayoutParams(TextView lineItemText) {
		ViewGroup.LayoutParams params = lineItemText.getLayoutParams();
		params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		lineItemText.setLayoutParams(params);
	}

	@Override
    public int getChildrenCount(int groupPosition) 
    {
    	
    	// A missing title or a bad position counts as no children instead of throwing.
    	int result = 0;
    	try 
    	{
    		result = this._listDataHeaderAndChildren.get(this._listDataHeader.get(groupPosition)).size();
    	}
    	catch (Exception ex) {
    	}
		return  result;
         
    }
 
	@Override
    public Object getGroup(int groupPosition)
    {
        // Unlike getChild, an out-of-range position throws here.
        return this._listDataHeader.get(groupPosition);
    }
 
	@Override
    public int getGroupCount()
    {
        return this._listDataHeader.size();
    }

	@Override
	public long getGroupId(int groupPosition) 
	{
	     return groupPosition;
	}  
	
	
	@SuppressLint({ "InflateParams", "CutPasteId" })
	@Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) 
    {
		
    	String headerTitle = (String) getGroup(groupPosition);
    	
    	if (convertView == null) 
        {
            LayoutInflater theInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = theInflater.inflate(R.layout.group_parent_layout, null);
            
            //set transparency on this row's own copy of the colour, which other views share
            convertView.getBackground().mutate().setAlpha(TITLE_BAR_ALPHA);
        }
    	
    	View dividerLine = convertView.findViewById(R.id.groupCategoryDivider);
    	
    	//set dynamic branding
        if(ClientFacade.getState().dynamBran != null && ClientFacade.getState().dynamBran.getLocation_dominant() != null)
        {
        	// Branding replaces the background colour on every bind, and the 153 alpha is set
        	// again after it; parseColor throws on a malformed colour string.
        	convertView.setBackgroundColor(Color.parseColor(ClientFacade.getState().dynamBran.getLocation_dominant()));
        	convertView.getBackground().setAlpha(TITLE_BAR_ALPHA); //set transparency
        	dividerLine.setBackgroundColor(Color.parseColor(DynamicBranding.MENU_CATEGORIES_EXPANDABLE_LIST_ADAPTOR_LINE));
        }
        
       
        
        ImageView header = (ImageView) convertView.findViewById(R.id.groupCategory);  //full images 
        TextView textHeader_dynamic = (TextView) convertView.findViewById(R.id.groupCategoryText); //text of dynamic branding
        ImageView cornerImage = (ImageView) convertView.findViewById(R.id.groupCategory_dynamic); //the image in the corner of the string
       
      
       
        // Main-screen artwork depends on position and the voice flag: with voice, 0 is the usual,
        // 1 the menu and 2 hours; without voice, 0 shows the menu and 1 and 2 show hours.
        if(parent.getTag().equals(MAIN_SCREEN_VISABLE))
        {
        	
        	switch (groupPosition) 
        	{
			case 0:
				setUpUiForMainMenu(cornerImage,header,textHeader_dynamic,R.drawable.voice_command, R.drawable.menu,
						R.drawable.voice_command, R.drawable.menu_icon, MasterMenu.getUsual(), MasterMenu.getPlaceOrder());
				
			
				// Only group 0 on the main screen gets touch and hold here.
				makeVoiceOrderable(convertView,SwiperView.MAIN_ACTIVITY ,groupPosition);
				
				
				break;
			case 1:
				setUpUiForMainMenu(cornerImage,header,textHeader_dynamic,R.drawable.menu, R.drawable.hours,
						R.drawable.menu_icon, R.drawable.hours_icon, MasterMenu.getPlaceOrder(),MasterMenu.getOperatingHours());
				break;
			case 2:
				setUpUiForMainMenu(cornerImage,header,textHeader_dynamic,R.drawable.hours, R.drawable.hours,
						R.drawable.hours_icon, R.drawable.hours_icon, MasterMenu.getOperatingHours(),MasterMenu.getOperatingHours());
				break;
			}		
        	
        }
        else
        {	
        
        	// Swiper headers always show text. A title containing "(v)" gets the voice icon and
        	// touch and hold, and the marker is stripped only with voice enabled, so "Drinks(v)"
        	// shows as "Drinks" with voice and unchanged without it.
        	textHeader_dynamic.setVisibility(View.VISIBLE);
        	 if(MasterMenu.isVoiceEnabled() && headerTitle.contains("(v)")){ 
        		 cornerImage.setImageResource(R.drawable.voice_command);
        		 cornerImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        		 
        		 makeVoiceOrderable(convertView,SwiperView.MENU_SWIPER,groupPosition);
        		 
        		 
        		 headerTitle = headerTitle.replace("(v)", "");
        	}else {
        		cornerImage.setVisibility(View.GONE);
        	}
      	
        	
       	// The full image is hidden in favour of the bold text header.
       	header.setVisibility(View.GONE);
       	
       	
       	textHeader_dynamic.setTypeface(null, Typeface.BOLD); //make bold
       
       	// Places the divider under the text header; this is the same view as dividerLine above.
       	View groupDivider = convertView.findViewById(R.id.groupCategoryDivider);
      	RelativeLayout.LayoutParams paramsForDivider = (RelativeLayout.LayoutParams) groupDivider.getLayoutParams();
         paramsForDivider.addRule(RelativeLayout.BELOW, textHeader_dynamic.getId());  	
         groupDivider.setLayoutParams(paramsForDivider);
        	
        	textHeader_dynamic.setText(headerTitle);
        }
        
        return convertView;
    }

	/**
	 * Wires touch and hold on a header: holding starts recording, release or a motion event shows
	 * a wait spinner and stops recording, a timeout aborts and prompts an error, and a tap either
	 * opens the menu swiper or toggles the group.
	 */
	private void makeVoiceOrderable(View convertView, final SwiperView swiperView, final int groupPosition) 
	{
		TouchNHold touchNHold = new TouchNHold();
		
		touchNHold.onTouchListener(new TouchAndHoldInterface() 
		{
			@Override
			public void onPressedDown() {	
				
				
			}
			@Override
			public void onHold() {
				

				ClientFacade.getVoiceOrderService().startRecording();
				
			}
			@Override
			public void onClick()
			{
				// Opens MenuSwiper only for the main-screen header with voice off; every other tap
				// expands or collapses the group.
				if(!MasterMenu.isVoiceEnabled() && swiperView == SwiperView.MAIN_ACTIVITY){
					_context.startActivity(new Intent(_context, MenuSwiper.class));	
				}else {
					if(_anExpandableListView.isGroupExpanded(groupPosition)){
						_anExpandableListView.collapseGroup(groupPosition);
					}
					else{
						_anExpandableListView.expandGroup(groupPosition);
					}
				}
				
			}
			@Override
			public void onEarlyRelaese() {
				
				
			}
			@Override
			public void onRelease() {
				// Each time, a new spinner replaces the static one on RedShiftActivity.
				RedShiftActivity.spinner = new LoadingSpinner(_context);
				RedShiftActivity.spinner.toastSpinner("Please Wait", "Processing Voice Command", _context);	
				ClientFacade.getVoiceOrderService().stopRecording();
			}
			@Override
			public void onMotionEvent() {
				RedShiftActivity.spinner = new LoadingSpinner(_context);
				RedShiftActivity.spinner.toastSpinner("Please Wait", "Processing Voice Command", _context);	
				ClientFacade.getVoiceOrderService().stopRecording();
			}
			@Override
			public void onTimeout() {
				
				ClientFacade.getVoiceOrderService();
				// Aborts through VoiceOrderFacade's static listener, which must already be set,
				// before prompting the timeout error.
				VoiceOrderFacade.listener.abortVoiceAction();
				VoiceOrderUtils.promptTimeoutError(_context);
					
			}
		}, convertView);
	}
    

	/**
	 * With branding present and a non-empty voice text, shows the icon plus text; otherwise hides
	 * both and shows the full image. Only the voice text is checked, so with voice off an empty
	 * non-voice text still takes the text path.
	 */
	private void setUpUiForMainMenu(ImageView cornerImage, ImageView fullImage,
			TextView textHeader_dynamic, int voiceImgRsc, int noVoiceImgRsc, int voiceIconsrc,int noVoiceIconSrc, String voiceTextsrc, String noVoiceTextSrc) 
	{
		
		//dynamic branding clear then fill
		if(ClientFacade.getState().dynamBran != null)
		{
			//use dynamic branding with text instead of full images
	        
			if(voiceTextsrc == null || voiceTextsrc.equals(""))
			{
				cornerImage.setVisibility(View.GONE);
				textHeader_dynamic.setVisibility(View.GONE);
				
				setHeaderResource(fullImage, voiceImgRsc, noVoiceImgRsc);
				
			}
			else
				setImageAndTextResource(cornerImage, fullImage,
					textHeader_dynamic, voiceIconsrc, voiceTextsrc,
					noVoiceIconSrc, noVoiceTextSrc);
		}
		else
		{
			// Without branding the full image is always used.
			cornerImage.setVisibility(View.GONE);
			textHeader_dynamic.setVisibility(View.GONE);
			
			setHeaderResource(fullImage, voiceImgRsc, noVoiceImgRsc);
		}
	}

	/**
	 * Picks the voice or non-voice icon and text by the current voice flag and lets
	 * DynamicBranding format them.
	 */
	private void setImageAndTextResource(ImageView cornerImage,
			ImageView fullImage, TextView textHeader_dynamic,
			int voiceImageResource, String voiceTextResource, int noVoiceImageResource, String noVoiceTextResource) 
	{	
		if(MasterMenu.isVoiceEnabled()){
			DynamicBranding.formatImageHeader(cornerImage, voiceImageResource);
			DynamicBranding.formatTextHeader(textHeader_dynamic, voiceTextResource);
		}			
		else
		{
			DynamicBranding.formatImageHeader(cornerImage, noVoiceImageResource);	
			DynamicBranding.formatTextHeader(textHeader_dynamic, noVoiceTextResource);
		}	
	}

	/**
	 * Shows the full header image, using the voice resource when voice is enabled
	 * and the non-voice resource otherwise
	 * @param fullImage 
	 * @param voiceRecordId
	 * @param nonVoiceRecordId
	 */
	private void setHeaderResource(ImageView fullImage, int voiceRecordId, int nonVoiceRecordId) {
		
		fullImage.setVisibility(View.VISIBLE);
		if(MasterMenu.isVoiceEnabled())
			fullImage.setImageResource(voiceRecordId);
		else
			fullImage.setImageResource(nonVoiceRecordId);
		
	}
	

	/**
	 * Ids equal positions, so they stay stable only while groups and children keep their order.
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	/**
	 * Every child is selectable, placeholder rows included.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
