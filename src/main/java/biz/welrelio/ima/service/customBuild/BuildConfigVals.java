/*
 * Declares an empty class that has no fields or methods.
 */
package biz.welrelio.ima.service.customBuild;

public class BuildConfigVals {
}
