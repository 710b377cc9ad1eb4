/*
 * Writes a list of contacts as comma-separated rows to a file in a shared storage folder, then
 * shows a toast with the file path. exportContacts picks the storage root by API level, creates
 * the folder if it is missing, names the file and writes one row per contact. exportSampleContacts
 * builds ten placeholder contacts and sends them through the same path under the fixed sample file
 * name. Both methods return the folder rather than the file, and they do so even when nothing was
 * written.
 */
package app.campaign;

import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.zenteto.model.ContactModel;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import app.feedback.AppContext;

public class ContactCsvExporter {
    /**
     * Appended directly to the root path string, so it needs its leading slash to form a separate
     * path segment.
     */
    String folderName = "/TalreNix";

    public File exportContacts(ArrayList<ContactModel> contactModels, boolean sample) {
        String root;

        // Below API 30 (R) the root of external storage is used; on API 30 and later the public
        // Documents directory is used instead.
        if(Build.VERSION_CODES.R > Build.VERSION.SDK_INT)
            root = Environment.getExternalStorageDirectory().getPath();
        else
            root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath();
        File exportDir = new File(root + folderName);

        boolean res;
        // res is true only when this call created the folder. mkdir creates just the last path
        // level, so it fails if the root itself is missing.
        if (!exportDir.exists()) {
            res = exportDir.mkdir();
            Log.d("CSV_TAG","Export CSV "+res);
        } else {
            res = false;
        }

        // Writing goes ahead if the folder already existed or was just created. Otherwise no file
        // is written, and the folder is still returned.
        if (exportDir.exists() || res) {
            String fileName;
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy_HHmmss");

            String formattedDate = dateFormat.format(date);

            // Sample exports reuse one fixed name, so each one overwrites the previous sample
            // file. Other exports use the first five characters of a random UUID, giving a name
            // like "CSV_3f2a9.csv".
            if (sample)
                fileName = "SampleContacts.csv";
            else
                fileName = "CSV_" + UUID.randomUUID().toString().substring(0, 5) + ".csv";

            String filePath = exportDir.toString() + "/" + fileName;
            Log.d("CSV_TAG Path","Export CSV"+filePath);
            // create a FileWriter object
            try (FileWriter fw = new FileWriter(filePath)) {
                for (int i = 0; i < contactModels.size(); i++) {
                    // Each row holds the phone number, name and country code, separated by " , "
                    // with spaces around the comma, and ends with a newline.
                    fw.append("" + contactModels.get(i).getPhoneNumber());
                    fw.append(" , ");
                    fw.append("" + contactModels.get(i).getName());
                    fw.append(" , ");
                    fw.append("" + contactModels.get(i).getCountryCode());
                    fw.append("\n");
                }
                fw.flush();
                fw.close();
                Toast.makeText(
                                AppContext.getContext(),
                                "CSV file is Exported" + "\n" + filePath,
                                Toast.LENGTH_SHORT)
                        .show();
            } catch (IOException e) {
                // On a write error the stack trace is printed, no toast is shown, and the folder
                // is still returned.
                e.printStackTrace();
            }
        }
        return exportDir;
    }

    public File exportSampleContacts() {
        ArrayList<ContactModel> contactModelArrayList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ContactModel contactModel = new ContactModel();
            // Phone numbers are the fixed prefix followed by a single digit from 0 to 9. No
            // country code is set on these contacts.
            contactModel.setPhoneNumber("91900000000" + i);
            contactModel.setName("Sample Name " + i);
            contactModelArrayList.add(contactModel);
        }
        return exportContacts(contactModelArrayList, true);
    }
}
