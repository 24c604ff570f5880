package biz.welrelio.ima.objects.modelClasses;

/**
 * A menu's promotional text entry; the app reads none of its fields, so none are mapped.
 */
public class PromotionalTexts {
}
