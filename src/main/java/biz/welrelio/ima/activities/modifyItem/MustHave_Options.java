/*
 * Holds a sorted set of option ids that are marked required, offer more than one value and have no
 * default. doesNotHave checks an option's id against this set. The copy constructor fills a new
 * set, so changes to the copy leave the source set alone.
 */
package biz.welrelio.ima.activities.modifyItem;

import biz.welrelio.ima.objects.ioms_native_objects.MenuItemOptions;
import biz.welrelio.ima.objects.ioms_native_objects.Options;

import java.util.TreeSet;

public class MustHave_Options {
	private TreeSet<Integer> data;

	public MustHave_Options() {
		data = new TreeSet<Integer>();
	}

	public MustHave_Options(MustHave_Options requiredOptions) {
		this();
		for(Integer id : requiredOptions.getData()){
			this.data.add(id);
		}
	}

	public TreeSet<Integer> getData() {
		return data;
	}

	public boolean doesNotHave(Options option) {
		return !data.contains(option.getOptionId());
	}

	/**
	 * A null option throws BadInputException. A required option with a single value, or with a
	 * default, is not recorded.
	 */
	public void addIfRequired(MenuItemOptions option) throws BadInputException {
		if (option == null) {
			throw new BadInputException();
		} else if (option.getRequired() != null	&& option.getRequired()
				&& option.getOptionValues() != null
				&& option.getOptionValues().length > 1
				&& option.hasNoDefault()) {
			data.add(option.getOptionId());
		}
	}

}
