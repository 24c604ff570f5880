/*
 * Builds lookup lists from the inherited connectionResponses locations: calculateLists groups
 * locations by record type, gathers sorted and deduplicated category and service names, and
 * collects every special. The constructor only creates the sets and the map, so calculateLists
 * must run after connectionResponses is filled and before recordTypes or specials are read.
 */
package biz.welrelio.ima.objects.ioms_native_objects;

import biz.welrelio.ima.objects.communicationClasses.GetIomsResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.TreeSet;

public class AvailableIoms extends GetIomsResponse{
  //these are used for sorting
  public IomsSortedByRecordType iomsSortedByRecordType;

  public ArrayList<String> recordTypes;
  public TreeSet<String> categories;
  public TreeSet<String> services;
  public ArrayList<SpecialsObject> specials;

  public AvailableIoms() {
    this.categories = new TreeSet<String>();
    this.services = new TreeSet<String>();
    this.iomsSortedByRecordType = new IomsSortedByRecordType();
  }

  /**
   * Each call clears the record-type map and specials, but categories and services keep entries
   * from earlier calls. If connectionResponses is null it returns before recordTypes is rebuilt,
   * so recordTypes keeps its previous value.
   */
  public void calculateLists() {
    this.iomsSortedByRecordType.clear();
    HashSet<String> recordTypes_set = new HashSet<String>();
    this.specials = new ArrayList<SpecialsObject>();
    if (connectionResponses == null)
      return;

    for (Ioms location : connectionResponses) {
      if (location.recordType != null && !location.recordType.equals("")) {
        recordTypes_set.add(location.recordType);
        iomsSortedByRecordType.regesterIoms(location);
      }

      // A location with no categories adds "Uncategorized". For example, ["Pizza","Bar"] plus an
      // empty array gives {Bar, Pizza, Uncategorized}.
      if (location.categories != null && location.categories.length > 0) {
        for (String category : location.categories) {
          categories.add(category);
        }
      } else {
        categories.add("Uncategorized");
      }

      if (location.services != null && location.services.length > 0) {
        for (String service : location.services) {
          services.add(service);
        }
      } else {
        services.add("Uncategorized");
      }

      if (location.specials != null && location.specials.length > 0) {
        for (SpecialsObject speacial : location.specials) {
          specials.add(speacial);
        }
      }
    }

    // Copied from a HashSet, so the order is unspecified.
    recordTypes = new ArrayList<String>();
    for(String recordType : recordTypes_set) {
      recordTypes.add(recordType);
    }
  }
}
