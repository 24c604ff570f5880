package biz.welrelio.ima.activities.modifyItem;
public class ModifyItemPeek { public static biz.welrelio.ima.service.menu.OrderSummaryItem item() { try { java.lang.reflect.Field f = ModifyItem.class.getDeclaredField("itemBeingEdited"); f.setAccessible(true); return (biz.welrelio.ima.service.menu.OrderSummaryItem) f.get(null);} catch (Exception e) { throw new RuntimeException(e);} } }
