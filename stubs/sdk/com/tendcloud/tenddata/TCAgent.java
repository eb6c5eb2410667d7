// Stand-in for the TalkingData statistics SDK (not served by any registry): events are kept
// in memory (label per event id, in order) and printed instead of being sent.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TCAgent {
	public static final List<String> events = new ArrayList<String>();

	public static void init(Context context) {
	}

	public static void onEvent(Context context, String eventId, String label) {
		events.add(eventId + ":" + label);
		System.out.println("TCAgent " + eventId + ":" + label);
	}
}
