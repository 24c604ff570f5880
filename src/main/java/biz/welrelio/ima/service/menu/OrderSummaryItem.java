/*
 * Represents a menu item as the user ordered it, holding its chosen options in a
 * SelectedOptionsList that supplies the option prices, the option layout and the required-option
 * state. The constructors either copy a base menu item or rebuild one from a past OrderedItems
 * through OrderHistoryManager's item lookup. Both constructors end by handing the item to
 * MasterMenu.addRequiredDefaultOptions. Adding an option, and removing one by option and value,
 * re-checks the required options and notifies the registered RequieredOptionInterface. The
 * anonymous ItemDisplayManager reads this item's fields live to build its layout, and
 * formatForOrder turns the item back into an OrderedItems.
 */
package biz.welrelio.ima.service.menu;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.activities.modifyItem.MustHave_Options;
import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptionList;
import biz.welrelio.ima.objects.ioms_native_objects.Options;
import biz.welrelio.ima.objects.modelClasses.ItemOfMenu;
import biz.welrelio.ima.objects.modelClasses.OrderedItems;
import biz.welrelio.ima.objects.smartyStreets_native_objects.PastOrderNotFoundException;
import biz.welrelio.ima.service.menu.orderHistory.OrderHistoryManager;
import biz.welrelio.ima.service.modifyOption.SelectedOptionsList;
import biz.welrelio.ima.service.modifyOption.interfaces.RequieredOptionInterface;
import biz.welrelio.ima.utils.DecimalFormatter;

import java.util.Collection;
import java.util.HashSet;

/**
 * This extends the ItemOfMenu object in order to represent an item ordered by the user,
 * together with the options selected for it.
 */
public class OrderSummaryItem extends ItemOfMenu implements Cloneable {
	/**
	 * Lists only the selected options, the listener and the display manager, not the inherited
	 * menu fields.
	 */
	@Override
	public String toString() {
		return "OrderSummaryItem [selectedOptions=" + selectedOptions
			+ ", requiredOptionInterface=" + requiredOptionInterface
			+ ", displayManager=" + displayManager + "]";
	}

	/**
	 * Listener that checkRequirements tells, after each option change, whether every required
	 * option is filled; while it is null, no check runs.
	 */
	private RequieredOptionInterface requiredOptionInterface;
	
	/**
	 * Reads this item's fields each time it is called, so layouts reflect later changes to
	 * options, quantity, price, name or comments.
	 */
	private ItemDisplayManager displayManager = new ItemDisplayManager() {

		@Override
		public SelectedOptionsList getOptions() {
			return selectedOptions;
		}

		@Override
		public Integer getQuantity() {
			return quantity;
		}

		@Override
		public String getOptionsLayout() throws BadInputException{
			return getOptionsAddedLayout();
		}

		@Override
		public Double getItemPrice() {
			return itemPrice;
		}

		@Override
		public String getItemName() {
			return itemName;
		}

		@Override
		public String getItemComments() {
			return comments;
		}
		
	};
	
	
	
    /**
     * The no-argument constructor leaves this null; getPriceOfOptions and getOptionsForOrder allow
     * for that, while the other option methods expect it to be set.
     */
    SelectedOptionsList selectedOptions;
    /**
     * OrderHistoryManager uses this for summary rows whose name and price it assigns directly.
     */
    public OrderSummaryItem(){}
    
    /**
     * General Constructor used geared towards copying an existing OrderSummaryItem
     * @throws BadInputException if the menu id is null
     */
    public OrderSummaryItem(ItemOfMenu theBaseObjectOfItem) throws BadInputException{
    	super(theBaseObjectOfItem);
        if(this.category != null){
        	this.category = new String(theBaseObjectOfItem.category);
        }
        this.classification = theBaseObjectOfItem.classification;
        this.comments = theBaseObjectOfItem.comments;
        this.itemName = theBaseObjectOfItem.itemName;
        // A null price is left unset instead of being unboxed, which would throw.
        if(theBaseObjectOfItem.itemPrice != null)
        	this.itemPrice = theBaseObjectOfItem.itemPrice.doubleValue();
        this.itemSize = theBaseObjectOfItem.itemSize;
        this.setMenuId(theBaseObjectOfItem.getMenuId());
        // Checked after copying, so a base item without a menu id fails with BadInputException
        // before the remaining fields are copied.
        if( getMenuId() == null){
        	throw new BadInputException("Menu id is null");
        }
        this.description = theBaseObjectOfItem.description;
        this.menuItemOptionList = theBaseObjectOfItem.menuItemOptionList;
        this.optionObject = theBaseObjectOfItem.optionObject;
        // A missing quantity defaults to 1.
        if(theBaseObjectOfItem.quantity != null)
        	this.quantity = theBaseObjectOfItem.quantity;
        else
        	this.quantity = 1;
        this.taxCategoryId = theBaseObjectOfItem.taxCategoryId;
        // Handling the casting
        if(theBaseObjectOfItem.getClass() == OrderSummaryItem.class)
        {
        	OrderSummaryItem copy = (OrderSummaryItem) theBaseObjectOfItem;
        	if(copy.selectedOptions != null)
        		this.selectedOptions = new SelectedOptionsList(copy.selectedOptions);
        	else
        		selectedOptions = new SelectedOptionsList();
        } else {
        	selectedOptions = new SelectedOptionsList();
        	selectedOptions.registerRequiredOption(menuItemOptionList);
        }
        // selectedOptions is already assigned here, so MasterMenu receives a fully set-up item.
        MasterMenu.addRequiredDefaultOptions(this);
    }
    
    /**
     * Constructor used for creating OrderSummaryItem from past orders
     * @throws PastOrderNotFoundException if the ordered item is not known
     */
    public OrderSummaryItem(OrderedItems in) throws PastOrderNotFoundException{
    	super(in);
    	// Throws PastOrderNotFoundException when the id is absent from OrderHistoryManager's map,
    	// which aborts construction; menu fields come from the current menu item, while comments
    	// come from the past order.
    	ItemOfMenu menuItem = OrderHistoryManager.getItemByItemId(in.getItemId());
    	this.itemPrice = menuItem.itemPrice;
    	this.category = menuItem.category;
    	this.classification = menuItem.classification;
    	this.itemName = menuItem.itemName;
    	this.setMenuId(menuItem.getMenuId());
    	this.description = menuItem.description;
        this.optionObject = menuItem.optionObject;
        this.itemSize = menuItem.itemSize;
        this.comments = in.getComments();
        this.quantity = 1;
        this.taxCategoryId = menuItem.taxCategoryId;
    	// The past order's options are not copied; the item starts with an empty selection.
    	selectedOptions = new SelectedOptionsList();
    	MasterMenu.addRequiredDefaultOptions(this);
    }
    
    @Override
    public OrderSummaryItem clone() throws CloneNotSupportedException{
    	// Copies the item by a JSON round trip, so the result holds only what Gson writes and
    	// reads back and has its own field objects.
    	String marshaledString = MasterMenu.gson.toJson(this);
		return MasterMenu.gson.fromJson(marshaledString, OrderSummaryItem.class);
    }
    
    /**
     * returns either the description or 'No description available'
     */
    public String get_descriptionOfItem(){
    		// An empty description is treated the same as a missing one.
    		return (this.description == null || this.description.isEmpty())? "No description available" : this.description;
    }
    
	public String getOptionsAddedLayout() throws BadInputException {
		return selectedOptions.getOptionLayout();
	}
	
	/**
	 * Both layout getters return the same display-manager layout.
	 */
	public String getLayoutOfItem() throws BadInputException{
		return displayManager.getLayout();
    }
	
	public String getHistoryLayoutOfItem() throws BadInputException{
		return displayManager.getLayout();
    }

	/**
	 * After each addition the requirement state is re-evaluated, so the listener always sees the
	 * current selection.
	 */
	public void add_option(Integer optionId, Integer valueId, Integer quantity, boolean isBinary) throws BadInputException {

		selectedOptions.add(new Options(optionId, valueId, quantity, isBinary));

		checkRequirements();
	}
	public void add_option(Integer optionId, Integer valueId, boolean isBinary) throws BadInputException {
		selectedOptions.add(new Options(optionId, valueId, isBinary));
		checkRequirements();
	}
	

	/**
	 * Removes one value of an option and then re-checks the requirements.
	 */
	public void remove_option(Integer optionId, Integer valueId) {
		selectedOptions.removeOptionFromArray(optionId, valueId);
		checkRequirements();
	}

	/**
	 * Unit price only, without quantity: a base price of 8.50 plus 1.25 in options is formatted as
	 * 9.75.
	 */
	public String getDisplayPrice() {
		return DecimalFormatter.format(itemPrice + selectedOptions.getPriceOfOptions());
	}

	public String getDisplayQuantity() {
		return String.valueOf(quantity);
	}

	public String getValueForConfirmOrder(Integer optionId) throws BadInputException {
		return selectedOptions.getOptionName(optionId);
	}
	public String getRawValue(Integer optionId)
	{
		return selectedOptions.getSelectedValueName(optionId);
	}

	/**
	 * Unlike the two-argument removal, this one does not re-check requirements, so the listener is
	 * not notified.
	 */
	public void remove_option(Integer optionId) {
		selectedOptions.removeOptionFromArray(optionId);
	}
	/**
	 * Collects the ids of every option offered on the menu item, not just the selected ones; the
	 * set removes duplicates, and menuItemOptionList must be non-null.
	 */
	public HashSet<Integer> getOptionIds()
	{
		HashSet<Integer> setOfAvailableOptions = new HashSet<Integer>();
		for( MenuItemOptionList optionPointer : menuItemOptionList )
			setOfAvailableOptions.add(optionPointer.optionId);
		return setOfAvailableOptions;
	}
	
	// All of the items required options should be filled in to allow the item to be purchased.
	private void checkRequirements() {
		if(getRequiredOptionInterface() != null)
		{
			boolean passesInspection = selectedOptions.hasAllRequiredOptions();
			if(passesInspection)
				getRequiredOptionInterface().haveAllRequiredOptions();
			else
				getRequiredOptionInterface().needRequiredOptions();
		}

	}
	/**
	 * Replaces the list's set of required options with the given one.
	 */
	public void copyRequirments(MustHave_Options requiredOptions)
	{
		selectedOptions.setRequiredOptions(requiredOptions);
	}
	
	/**
	 * This should only be called after MenuItemOptionList is initialized
	 */
	public void loadRequiredOptions()
	{
		if(menuItemOptionList != null)
			selectedOptions.registerRequiredOption(menuItemOptionList);
	}
	public double getPriceOfOptions()
	{	
		// A missing list or a null option total counts as 0.
		return (selectedOptions != null && selectedOptions.getPriceOfOptions() != null)? selectedOptions.getPriceOfOptions().doubleValue()
				: 0;
	}

	public boolean hasOptionSelected(MenuItemOptionList optionPointer) {
		return selectedOptions.hasOption(optionPointer);
	}

	public Integer getQuantityOfSelectedOption(MenuItemOptionList optionPointer) {
		return selectedOptions.getQuantity(optionPointer.optionId);
	}

	public int getSelectedOptionCount() {
		return selectedOptions.size();
	}

	public Collection<Options> getSelectedOptionsSet() {
		return selectedOptions.getSelectedOptions();
	}

	/**
	 * This setter and the getter below synchronize on the same instance.
	 */
	protected synchronized void setSelectedOptions(SelectedOptionsList selectedOptions) {
		this.selectedOptions = selectedOptions;
	}

	public synchronized SelectedOptionsList getSelectedOptions() {
		return selectedOptions;
	}
	
	/**
	 * Fills an array sized by size() from getSelectedOptions in iteration order; returns null when
	 * no list exists.
	 */
	public Options[] getOptionsForOrder(){
		
		if(selectedOptions != null){
			Options[] optionss = new Options[selectedOptions.size()];
			int k = 0;
			for(Options optionToAdd : selectedOptions.getSelectedOptions()){
				optionss[k] = optionToAdd;
				k++;
			}
			return optionss;
		}
		
		return null;
	}

	public OrderedItems formatForOrder() {
		OrderedItems result = new OrderedItems();
		// The attributed price is the base item price only, without option prices.
		result.setAttributedPrice(this.itemPrice);
		result.setItemId(getItemId());
		result.setMenuId(getMenuId());
		result.setComments(comments);
		result.setOptions(getOptionsForOrder());
		
		return result;
	}

	public boolean hasKitchenNotes() {
		// True only for non-null, non-empty comments.
		return !(comments ==null || comments.equals(""));
	}

	public RequieredOptionInterface getRequiredOptionInterface() {
		return requiredOptionInterface;
	}

	public void setRequiredOptionInterface(RequieredOptionInterface requiredOptionInterface) {
		this.requiredOptionInterface = requiredOptionInterface;
	}
	public Integer getOptionValue(Integer optionId)
	{
		return selectedOptions.getOptionValue(optionId);
	}
	public boolean containsOption(Integer optionId) {
		// Wraps the id in a temporary MenuItemOptionList, because the list's containsOption takes
		// that type.
		MenuItemOptionList optionPointer = new MenuItemOptionList();
		optionPointer.optionId = optionId;
		return selectedOptions.containsOption(optionPointer);
	}
	public Options getOption(Integer optionId) {
		return selectedOptions.getSelectedOption(optionId);
	}
}
