package leads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;

import localapi.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Leads go out through LeadReporter's own client to the Slack webhook and the sheet script. */
@RunWith(RobolectricTestRunner.class)
public class LeadReporterTest {

    private LocalApiServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalApiServer.install();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private List<LocalApiServer.Recorded> await(String host) throws InterruptedException {
        for (int i = 0; i < 100 && server.recorded(host).isEmpty(); i++) Thread.sleep(50);
        return server.recorded(host);
    }

    @Test
    public void leadReachesSlackWebhookAndSheet() throws Exception {
        HashMap<String, Object> lead = new HashMap<>();
        lead.put("text", "New lead: Asha, +15555550100");
        LeadReporter.INSTANCE.sendLeadToSlack(lead);
        List<LocalApiServer.Recorded> slack = await("hooks.slack.com");
        assertEquals(1, slack.size());
        assertEquals("services/LEAD_WEBHOOK_ID", slack.get(0).path);
        assertTrue(slack.get(0).body.contains("New lead: Asha"));

        HashMap<String, String> row = new HashMap<>();
        row.put("name", "Asha");
        row.put("email", "asha@example.com");
        row.put("businessName", "Asha & Sons");
        LeadReporter.INSTANCE.postLeadToExcel(row);
        List<LocalApiServer.Recorded> sheet = await("script.google.com");
        assertEquals(1, sheet.size());
        assertTrue(sheet.get(0).query.startsWith("name=Asha&email=asha%40example.com&phone=null&businessName=Asha+%26+Sons&website=null"));
    }
}
