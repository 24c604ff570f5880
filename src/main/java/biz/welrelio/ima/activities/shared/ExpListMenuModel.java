/*
 * Holds the main-menu group titles; each constructor runs ArrayList's own setup first and then
 * appends the titles.
 */
package biz.welrelio.ima.activities.shared;

import biz.welrelio.ima.service.menu.MasterMenu;

import java.util.ArrayList;
import java.util.Collection;

public class ExpListMenuModel extends ArrayList<String>
{

	private static final long serialVersionUID = 4456131936032743396L;

	public ExpListMenuModel() {
		super();
		addFields();
	}

	private void addFields() {
		
		// The usual-order entry exists only with voice enabled, so the other titles move down one
		// position.
		if(MasterMenu.isVoiceEnabled())
		{
			this.add("THE USUAL");
			this.add("FULL MENU");
			this.add("HOURS");
		}
		else
		{
			this.add("FULL MENU");
			this.add("HOURS");		
		}
	}
	
	public ExpListMenuModel(Collection<? extends String> collection) {
		super(collection);
		addFields();
	}
	public ExpListMenuModel(int capacity) {
		super(capacity);
		addFields();
	}
}
