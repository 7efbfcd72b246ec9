package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for FML's event bus: post calls each registered @SubscribeEvent method whose parameter
 * type takes the event.
 */
public class EventBus {

	private final List<Object[]> handlers = new CopyOnWriteArrayList<Object[]>();

	public void register(Object target) {
		for (Method method : target.getClass().getMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class)) {
				handlers.add(new Object[] { target, method });
			}
		}
	}

	/**
	 * Unlike Forge's, this post returns nothing and ignores priority and cancellation; Forge's
	 * returns whether the event was canceled.
	 */
	public void post(Event event) {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (InvocationTargetException e) {
					throw new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
