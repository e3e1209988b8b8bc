/*
 * Turns each Android MotionEvent into a list of pointer records, keeping a stable track id per
 * Android pointer id across events. translateEvent is the entry point. It first clears state when
 * the tool or source changes, then registers new pointers and builds one record per pointer. For
 * two-finger swipe and pinch gestures it builds a single record instead. Finally it drops ids that
 * went up or left the event. trackingIds, hoverIds, mouseMode, gestureActive and lastOrigin
 * persist between calls, so events must arrive in order, while nextTrackId only grows and is never
 * reset.
 */
package unnamed;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.SparseLongArray;
import android.view.InputDevice;
import android.view.MotionEvent;

import java.util.ArrayList;

/** A helper class that's used to translate Android [MotionEvent]s into pointer events,
  * keeping a stable tracking id for every pointer.
  */
public final class PointerTracker {

	/**
	 * Maps Android pointer ids, which are reused, to track ids drawn from nextTrackId.
	 */
	public final SparseLongArray trackingIds = new SparseLongArray();
	/**
	 * Ids marked here survive their own up action in removeStalePointers and are reported as able
	 * to hover in each record.
	 */
	public final SparseBooleanArray hoverIds = new SparseBooleanArray();
	/**
	 * The same list instance is cleared and refilled on every translateEvent call.
	 */
	public final ArrayList<PointerData> pointers = new ArrayList<>();
	public final HistoryBuffer history = new HistoryBuffer();

	/**
	 * Starts at -1 so the first single-pointer event always counts as a change.
	 */
	public int lastToolType = -1;
	public int lastSource = -1;

	public long nextTrackId = 0L;
	public boolean mouseMode = false;
	public boolean gestureActive = false;
	public PackedOffset lastOrigin;

	// Assigns a tracking id to a pointer that goes down or starts hovering.
	public final void registerPointer(MotionEvent event) {
		int actionMasked = event.getActionMasked();
		// A pointer already tracked keeps its id. A mouse tool is also marked in hoverIds.
		if (actionMasked == MotionEvent.ACTION_DOWN || actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
			int actionIndex = event.getActionIndex();
			int pointerId = event.getPointerId(actionIndex);
			if (this.trackingIds.indexOfKey(pointerId) < 0) {
				this.trackingIds.put(pointerId, this.nextTrackId);
				++this.nextTrackId;
				if (event.getToolType(actionIndex) == MotionEvent.TOOL_TYPE_MOUSE) {
					this.hoverIds.put(pointerId, true);
				}
			}
		} else if (actionMasked == MotionEvent.ACTION_HOVER_ENTER) {
			int pointerId = event.getPointerId(0);
			if (this.trackingIds.indexOfKey(pointerId) < 0) {
				this.trackingIds.put(pointerId, this.nextTrackId);
				++this.nextTrackId;
			}
		}
	}

	// Forgets all tracked pointers when a single pointer comes from another tool or source.
	public final void resetOnDeviceChange(MotionEvent event) {
		// Multi-pointer events never trigger a reset, so a second finger cannot wipe the ids of
		// the first.
		if (event.getPointerCount() == 1) {
			int toolType = event.getToolType(0);
			int source = event.getSource();
			if (toolType != this.lastToolType || source != this.lastSource) {
				this.lastToolType = toolType;
				this.lastSource = source;
				this.hoverIds.clear();
				this.trackingIds.clear();
			}
		}
	}

	public final PointerEvent translateEvent(MotionEvent event, HostView transform) {
		int actionMasked = event.getActionMasked();
		// Cancel or outside events skip translation and clear all tracking state below, returning
		// null.
		if (actionMasked != MotionEvent.ACTION_CANCEL && actionMasked != MotionEvent.ACTION_OUTSIDE) {
			resetOnDeviceChange(event);
			registerPointer(event);
			boolean isHoverEvent = false;
			boolean isScrollEvent = false;
			// Hover enter, hover move and hover exit mark the acting pointer so an up action does
			// not drop it.
			if (actionMasked == MotionEvent.ACTION_HOVER_ENTER || actionMasked == MotionEvent.ACTION_HOVER_MOVE || actionMasked == MotionEvent.ACTION_HOVER_EXIT) {
				isHoverEvent = true;
			}

			if (actionMasked == MotionEvent.ACTION_SCROLL) {
				isScrollEvent = true;
			}

			if (isHoverEvent) {
				this.hoverIds.put(event.getPointerId(event.getActionIndex()), true);
			}

			// Marks which pointer is being released, so it is reported as not pressed.
			int releasedIndex;
			switch (actionMasked) {
				case MotionEvent.ACTION_UP:
					releasedIndex = 0;
					break;
				case MotionEvent.ACTION_POINTER_UP:
					releasedIndex = event.getActionIndex();
					break;
				default:
					releasedIndex = -1;
			}

			this.pointers.clear();
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				boolean isTrackpadPress;
				trackpadCheck: {
					if (Build.VERSION.SDK_INT >= 34) {
						int classification = event.getClassification();
						// The two-finger swipe and pinch classes are read only from API 34.
						if (classification == MotionEvent.CLASSIFICATION_TWO_FINGER_SWIPE || classification == MotionEvent.CLASSIFICATION_PINCH) {
							isTrackpadPress = true;
							break trackpadCheck;
						}
					}
					isTrackpadPress = false;
				}

				boolean isMouseDown;
				mouseCheck: {
					// A down with no buttons from a mouse or touchpad source switches mouseMode on
					// until the next up.
					if (event.getButtonState() == 0) {
						if (event.isFromSource(InputDevice.SOURCE_MOUSE) || event.isFromSource(InputDevice.SOURCE_TOUCHPAD)) {
							isMouseDown = true;
							break mouseCheck;
						}
					}
					isMouseDown = false;
				}

				if (isTrackpadPress || isMouseDown) {
					mouseMode = true;
				}
			}

			int index;

			if (Build.VERSION.SDK_INT >= 34 && (event.getClassification() == MotionEvent.CLASSIFICATION_TWO_FINGER_SWIPE || event.getClassification() == MotionEvent.CLASSIFICATION_PINCH)) {
				// A pinch carrying one pointer produces no event; only the state is cleaned up.
				if (event.getClassification() == MotionEvent.CLASSIFICATION_PINCH && event.getPointerCount() == 1) {
					if (event.getActionMasked() == MotionEvent.ACTION_UP) {
						this.mouseMode = false;
						this.gestureActive = false;
						lastOrigin = null;
					}
					removeStalePointers(event);
					return null;
				}
				this.gestureActive = true;
				// Offsets are packed as the bits of two floats, x in the high half and y in the low half.
				if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
					float rawX = event.getRawX(0);
					float rawY = event.getRawY(0);
					lastOrigin = new PackedOffset((long) Float.floatToRawIntBits(rawX) << 32 | Float.floatToRawIntBits(rawY) & 0xffffffffL);
				} else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN && event.getClassification() == MotionEvent.CLASSIFICATION_PINCH && event.getPointerCount() == 2) {
					float rawX = event.getRawX(0);
					float centerX = (event.getRawX(1) + rawX) / 2.0F;
					float rawY = event.getRawY(0);
					float centerY = (event.getRawY(1) + rawY) / 2.0F;
					lastOrigin = new PackedOffset((long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL);
				}
				// Gesture events always yield one record at index 0, positioned at the stored
				// origin.
				this.pointers.add(this.createPointer(transform, event, lastOrigin, 0, false));
			} else {
				this.gestureActive = false;
				int pointerCount = event.getPointerCount();
				index = 0;

				while (index < pointerCount) {
					this.pointers.add(this.createPointer(transform, event, null, index,
					!isHoverEvent && index != releasedIndex && (!isScrollEvent || event.getButtonState() != 0)));
					++index;
				}
			}
			if (event.getActionMasked() == MotionEvent.ACTION_UP) {
				this.mouseMode = false;
				this.gestureActive = false;
				lastOrigin = null;
			}


			// Runs after the records are built, so a pointer going up still appears in this event
			// with its track id.
			this.removeStalePointers(event);
			return new PointerEvent(this.pointers, event, (byte) 1);
		} else {
			this.trackingIds.clear();
			this.hoverIds.clear();
			this.mouseMode = false;
			this.gestureActive = false;
			this.lastOrigin = null;
			return null;
		}
	}

	// Builds the data of one pointer of the motion event; positions are mapped to local
	// coordinates through the given transform.
	public final PointerData createPointer(HostView transform, MotionEvent event, PackedOffset origin, int index, boolean pressed) {
		// A pointer not yet registered, such as one first seen on a move, gets the next track id
		// here.
		int pointerId = event.getPointerId(index);
		long trackId;
		int keyIndex = this.trackingIds.indexOfKey(pointerId);
		if (keyIndex >= 0) {
			trackId = this.trackingIds.valueAt(keyIndex);
		} else {
			trackId = this.nextTrackId;
			this.nextTrackId = 1L + trackId;
			this.trackingIds.put(pointerId, trackId);
		}
		float pressure = event.getPressure(index);
		float x = event.getX(index);
		float y = event.getY(index);
		// Floats are packed as in PointerTracker: x bits in the high 32 bits, y bits in the low
		// 32, masked so a negative y does not fill the high half.
		long position = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
		long rawPosition;
		long localPosition;
		if (index == 0) {
			if (origin != null) {
				rawPosition = origin.value;
			} else {
				float rawX = event.getRawX();
				float rawY = event.getRawY();
				rawPosition = (long) Float.floatToRawIntBits(rawX) << 32 | Float.floatToRawIntBits(rawY) & 0xffffffffL;
			}
			localPosition = transform.screenToLocal(rawPosition);
		} else {
			if (origin != null) {
				rawPosition = origin.value;
			} else {
				// Before API 29 a pointer's raw position is its local one moved by the first pointer's offset.
				float rawX = Build.VERSION.SDK_INT >= 29 ? event.getRawX(index) : x + event.getRawX() - event.getX();
				float rawY = Build.VERSION.SDK_INT >= 29 ? event.getRawY(index) : y + event.getRawY() - event.getY();
				rawPosition = (long) Float.floatToRawIntBits(rawX) << 32 | Float.floatToRawIntBits(rawY) & 0xffffffffL;
			}
			localPosition = transform.screenToLocal(rawPosition);
		}

		int toolType = event.getToolType(index);
		int pointerType;
		// Unknown maps to 0, stylus to 3, mouse to 2, eraser to 4, other tools to 0. A finger maps
		// to 1 when it is not from a mouse or touchpad, or when mouseMode is on without a trackpad
		// gesture, and otherwise to 2.
		if (toolType != MotionEvent.TOOL_TYPE_UNKNOWN) {
			pointerType = 2;
			if (toolType != MotionEvent.TOOL_TYPE_FINGER) {
				if (toolType == MotionEvent.TOOL_TYPE_STYLUS) {
					pointerType = 3;
				} else if (toolType != MotionEvent.TOOL_TYPE_MOUSE) {
					pointerType = 4;
					if (toolType != MotionEvent.TOOL_TYPE_ERASER) {
						pointerType = 0;
					}
				}
			} else if (!event.isFromSource(InputDevice.SOURCE_MOUSE) && !event.isFromSource(InputDevice.SOURCE_TOUCHPAD)
					|| this.mouseMode && !this.gestureActive) {
				pointerType = 1;
			}
		} else {
			pointerType = 0;
		}

		ArrayList historical = new ArrayList<>(event.getHistorySize());
		int historySize = event.getHistorySize();

		for (int pos = 0; pos < historySize; ++pos) {
			float historicalX = event.getHistoricalX(index, pos);
			float historicalY = event.getHistoricalY(index, pos);
			// Samples with an infinite or NaN coordinate are skipped.
			if ((Float.floatToRawIntBits(historicalX) & Integer.MAX_VALUE) < 2139095040
				&& (Float.floatToRawIntBits(historicalY) & Integer.MAX_VALUE) < 2139095040
			) {
				long historicalPosition = (long) Float.floatToRawIntBits(historicalX) << 32
						| Float.floatToRawIntBits(historicalY) & 0xffffffffL;
				long historicalTime = event.getHistoricalEventTime(pos);
				float scaleValue = event.getHistoricalAxisValue(MotionEvent.AXIS_GESTURE_PINCH_SCALE_FACTOR, index, pos);
				// Scale factors that are zero or negative fall back to a scale of 1.
				float scale = scaleValue > 0.0F ? scaleValue : 1.0F;
				long pan = 0L;
				// The scroll distance pan pair is read only for two-finger swipes and stays 0
				// otherwise.
				if (Build.VERSION.SDK_INT >= 34 && event.getClassification() == MotionEvent.CLASSIFICATION_TWO_FINGER_SWIPE) {
					float panX = event.getHistoricalAxisValue(MotionEvent.AXIS_GESTURE_SCROLL_X_DISTANCE, index, pos);
					float panY = event.getHistoricalAxisValue(MotionEvent.AXIS_GESTURE_SCROLL_Y_DISTANCE, index, pos);
					pan = (long) Float.floatToRawIntBits(panX) << 32 | Float.floatToRawIntBits(panY) & 0xffffffffL;
				}

				historical.add(new HistoricalPoint(historicalTime, historicalPosition, scale, pan, historicalPosition));
			}
		}

		long scrollDelta;
		if (event.getActionMasked() == MotionEvent.ACTION_SCROLL) {
			float scrollX = event.getAxisValue(MotionEvent.AXIS_HSCROLL);
			// y is the negated AXIS_VSCROLL; adding 0.0F turns -0.0 into +0.0.
			float scrollY = -event.getAxisValue(MotionEvent.AXIS_VSCROLL) + 0.0F;
			scrollDelta = (long) Float.floatToRawIntBits(scrollX) << 32 | Float.floatToRawIntBits(scrollY) & 0xffffffffL;
		} else {
			scrollDelta = 0L;
		}

		float scale = 1.0F;
		if (Build.VERSION.SDK_INT >= 34 && event.getClassification() == MotionEvent.CLASSIFICATION_PINCH) {
			float scaleValue = event.getAxisValue(MotionEvent.AXIS_GESTURE_PINCH_SCALE_FACTOR, index);
			if (scaleValue > 0.0F) {
				scale = scaleValue;
			}
		}

		long pan = 0L;
		if (Build.VERSION.SDK_INT >= 34 && event.getClassification() == MotionEvent.CLASSIFICATION_TWO_FINGER_SWIPE) {
			float panX = event.getAxisValue(MotionEvent.AXIS_GESTURE_SCROLL_X_DISTANCE, index);
			float panY = event.getAxisValue(MotionEvent.AXIS_GESTURE_SCROLL_Y_DISTANCE, index);
			pan = (long) Float.floatToRawIntBits(panX) << 32 | Float.floatToRawIntBits(panY) & 0xffffffffL;
		}

		boolean canHover = this.hoverIds.get(event.getPointerId(index), false);
		return new PointerData(trackId, event.getEventTime(), rawPosition, localPosition, pressed, pressure, pointerType, canHover, historical, scrollDelta, scale, pan, position);
	}

	// Forgets pointers that went up or are no longer part of the event.
	public final void removeStalePointers(MotionEvent event) {
		int actionMasked = event.getActionMasked();
		// On an up action the released id is forgotten unless hoverIds holds it.
		if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_POINTER_UP) {
			int pointerId = event.getPointerId(event.getActionIndex());
			if (!this.hoverIds.get(pointerId, false)) {
				this.trackingIds.delete(pointerId);
				this.hoverIds.delete(pointerId);
			}
		}

		// When more ids are tracked than the event carries, the map is walked from the end so
		// removeAt does not shift entries not yet visited. Ids absent from the event are dropped.
		if (this.trackingIds.size() > event.getPointerCount()) {
			for (int keyIndex = this.trackingIds.size() - 1; keyIndex > -1; --keyIndex) {
				boolean found;
				int trackedId = this.trackingIds.keyAt(keyIndex);
				int pointerIndex = 0;
				int pointerCount = event.getPointerCount();

				while (true) {
					found = true;
					if (pointerIndex >= pointerCount) {
						found = false;
						break;
					}

					if (event.getPointerId(pointerIndex) == trackedId) {
						break;
					}

					++pointerIndex;
				}

				if (!found) {
					this.trackingIds.removeAt(keyIndex);
					this.hoverIds.delete(trackedId);
				}
			}
		}
	}
}
