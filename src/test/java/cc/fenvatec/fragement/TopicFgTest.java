/*
 * Opens the topic tab, taps the topic 古装江湖, follows the started TopicListAc intent and checks its
 * titles, their description text, and that a tap starts the player on the right title.
 */
package cc.fenvatec.fragement;

import static cc.fenvatec.fragement.HomeFgTest.find;
import static cc.fenvatec.fragement.HomeFgTest.names;
import static cc.fenvatec.fragement.HomeFgTest.played;
import static cc.fenvatec.fragement.HomeFgTest.started;
import static cc.fenvatec.fragement.HomeFgTest.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import cc.fenvatec.Host;
import cc.fenvatec.R;
import cc.fenvatec.ui.TopicListAc;

/** The topic tab as MainActivity hosts it: the server's topics; a topic opens TopicListAc with its titles. */
@RunWith(RobolectricTestRunner.class)
public class TopicFgTest {

    @Test
    public void aTopicOpensItsTitlesAndATapPlaysOne() throws Exception {
        TopicFg topics = HomeFgTest.tab("专题", TopicFg.class);
        tap(topics.recyclerView, "古装江湖");
        Intent intent = started(TopicListAc.class);
        // The topic reaches TopicListAc as a String extra, here the id 2.
        assertEquals("2", intent.getStringExtra("topic_id"));

        TopicListAc topic = Robolectric.buildActivity(TopicListAc.class, intent).setup().get();
        RecyclerView rv = topic.findViewById(R.id.recyclerView);
        Host.until(() -> !names(rv).isEmpty());
        assertEquals(Arrays.asList("长安风云", "江湖夜雨", "剑影侠踪"), names(rv));
        // Waits for a row's description text to be shown, not just for the data to load.
        Host.until(() -> find(rv, "刀光剑影,快意恩仇。") != null);
        tap(rv, "江湖夜雨");
        // played() reads the VID extra of the next started PlayerActivityJavaPip, which is 10 for
        // 江湖夜雨.
        assertEquals("10", played());
    }
}
