/*
 * Sends game events to Firebase Analytics. The two generic senders also pass a String map of the
 * same parameters to b.c. Create must be called first, because every method dereferences
 * mFirebaseAnalytics. ProgressionEvent translates a numeric kind into Firebase events: kind 1 logs
 * one "Start" event, kind 2 logs one "Fail" event, and kind 3 logs a completion event and a
 * star-score event whose names depend on the puzzle level.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import e.d.a.b;

import java.util.HashMap;
import java.util.Map;

public class MyGameAnalytics{


    /**
     * Null until Create stores the instance passed in by the caller.
     */
    private FirebaseAnalytics mFirebaseAnalytics = null;
	public AppActivity m_Activity;
    public void Create(AppActivity m_Activity, FirebaseAnalytics FirebaseAnalytics)
    {
        this.m_Activity = m_Activity;
        mFirebaseAnalytics = FirebaseAnalytics;
    }

    public void FirebaseAnalyticsSendLog(String EventName,String Name1, String Value1,String Name2, String Value2,String Name3, String Value3)
    {
        Log.d("FirebaseAnalytics", "### FirebaseAnalyticsSendLog ### " + Name1 + " " + Value1 + " " + Name2 + " " + Value2 + " " + Name3 + " " + Value3);
        Bundle params = new Bundle();
        params.putString(Name1, Value1);
        Map<String, String> mapFromFirebaseParametersToAmplitudeProperties = new HashMap<String, String>();
        mapFromFirebaseParametersToAmplitudeProperties.put(Name1, Value1);

        // "Empty" marks an unused slot, and Name3 is only examined when Name2 is in use, so a call
        // with Name2 "Empty" sends one parameter even if Name3 is set. Name2 must be non-null, and
        // so must Name3 whenever Name2 is not "Empty", because equals is called on them.
        if(!Name2.equals("Empty"))
        {
            params.putString(Name2, Value2);
            mapFromFirebaseParametersToAmplitudeProperties.put(Name2, Value2);

            if(!Name3.equals("Empty"))
            {
                params.putString(Name3, Value3);
                mapFromFirebaseParametersToAmplitudeProperties.put(Name3, Value3);
            }
        }

        mFirebaseAnalytics.logEvent(EventName, params);
		
		b.c(EventName, mapFromFirebaseParametersToAmplitudeProperties);
    }

    /**
     * The value stays an int in the Firebase Bundle but becomes a string in the map, so 7 is sent
     * as the int 7 and as "7".
     */
    public void FirebaseAnalyticsSendLogInt(String EventName,String Name1, int Value1)
    {
        Bundle params = new Bundle();
        params.putInt(Name1, Value1);
		
		mFirebaseAnalytics.logEvent(EventName, params);

        Map<String, String> mapFromFirebaseParametersToAmplitudeProperties = new HashMap<String, String>();

        mapFromFirebaseParametersToAmplitudeProperties.put(Name1, String.valueOf(Value1));
		
		b.c(EventName, mapFromFirebaseParametersToAmplitudeProperties);
    }

    public void ProgressionEvent(int EventKind, String Status, String World, String Stage, int Level,
                                 int score)
    {
        Log.d("gameanalytics", "### ProgressionEvent ###");

        // Any EventKind other than 1, 2 or 3 logs nothing.
        switch (EventKind)
        {
            case 1:
            {
                Bundle Bundle = new Bundle();
                Bundle.putString("progression01", Status);
                Bundle.putString("progression02", World);
                Bundle.putString("progression03", Stage);

                mFirebaseAnalytics.logEvent("Start", Bundle);
            }
            break;
            case 2:
            {
                Bundle Bundle = new Bundle();
                Bundle.putString("progression01", Status);
                Bundle.putString("progression02", World);
                Bundle.putString("progression03", Stage);

                mFirebaseAnalytics.logEvent("Fail", Bundle);
            }
            break;
            case 3:
            {
                String CompleteName;
                String StarScoreName;
                Bundle Bundle = new Bundle();
                // Joins world and stage, so World "2" and Stage "5" give "2_5".
                String progression01 = World + "_" + Stage;
                Bundle.putString("progression01", progression01);
                Bundle.putInt("progression02", score);

                // Levels 0 to 3 pick named events, and every other value, including negatives,
                // falls back to the "_4" names.
                if(Level == 0)
                {
                    CompleteName = "Complete_NumberLink";
                    StarScoreName = "Starscore_NumberLink";
                }
                else if(Level == 1)
                {
                    CompleteName = "Complete_HexaPuzzle";
                    StarScoreName = "Starscore_HexaPuzzle";
                }
                else if(Level == 2)
                {
                    CompleteName = "Complete_OneLine";
                    StarScoreName = "Starscore_OneLine";
                }
                else if(Level == 3)
                {
                    CompleteName = "Complete_AllLight";
                    StarScoreName = "Starscore_AllLight";
                }
                else
                {
                    CompleteName = "Complete_4";
                    StarScoreName = "Starscore_4";
                }

                mFirebaseAnalytics.logEvent(CompleteName, Bundle);

                // Unlike the completion event, this one reports Status instead of the world_stage
                // string, alongside the same score.
                Bundle StarBundle = new Bundle();
                StarBundle.putString("progression01", Status);
                StarBundle.putInt("progression02", score);

                mFirebaseAnalytics.logEvent(StarScoreName, StarBundle);
            }
            break;
            default:
                break;
        }
    }

}
