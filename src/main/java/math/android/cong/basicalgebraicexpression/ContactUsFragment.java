/*
 * Contact form shown inside the main screen. The user enters a subject and a message, may pick an
 * image, and sends everything to an email app through an ACTION_SEND intent. Attach opens a
 * chooser for images, and onActivityResult stores the picked content URI, which sendQuestion later
 * adds as the stream extra. A send that gets past startActivity sets isSent, and the next
 * onResume, typically on return from the mail app, shows a one-time confirmation toast.
 */
package math.android.cong.basicalgebraicexpression;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import zenvoZo.Ads;

public class ContactUsFragment extends Fragment {
    /**
     * Recipient, subject and body used when the fields are empty. sendQuestion overwrites the last
     * two with non-empty input, so a later send with an empty field reuses the previously entered
     * text.
     */
    private String MyMathApps_Email = "support@mathapp.example";
    private String Default_Reason = "Customer Support";
    private String Default_Message = "My message to Sample Studio.";
    private String QuestionPath = "";
    private int ColumnIndex;
    /**
     * Request code that links the chooser's result back to onActivityResult, which ignores any
     * other code.
     */
    private static final int PICK_IMAGE = 101;
    /**
     * Stays null until an image is picked, and sendQuestion attaches a file only when it is
     * non-null.
     */
    private Uri URI = null;

    private EditText edtReason;
    private EditText edtMessage;
    private TextView tvAttachmentPath;
    private Button btnAttachFile;
    private Button btnSend;

    class CMMA_ButtonEvent implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnAttachFile:
                    getAttachment();
                    break;
                case R.id.btnSend:
                    // Runs before the send attempt, so it happens even when no app can take the
                    // message.
                    Ads.showAds();
                    try {
                        sendQuestion();
                        // Reached only if startActivity did not throw. The failure case shows a
                        // toast instead and leaves isSent unchanged.
                        isSent = true;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getActivity().getApplicationContext(), "No app can send this message.", Toast.LENGTH_LONG).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void getAttachment() {
        openGallery();
    }


    private void sendQuestion() {
        // Empty fields leave the current subject and body in place instead of sending blank text.
        if (edtReason.getText().toString().length() != 0) {
            Default_Reason = edtReason.getText().toString();
        }

        if (edtMessage.getText().toString().length() != 0) {
            Default_Message = edtMessage.getText().toString();
        }

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{MyMathApps_Email});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, Default_Reason);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_TEXT, Default_Message);
        if (URI != null) {
            // The attachment travels as EXTRA_STREAM beside the text body, and the type stays
            // text/plain.
            emailIntent.putExtra(Intent.EXTRA_STREAM, URI);
        }

        startActivity(emailIntent);

    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that is not OK, such as the user backing out of the chooser, leaves any earlier
        // attachment in place.
        if (requestCode == PICK_IMAGE) {
            try {
                if (resultCode == getActivity().RESULT_OK) {
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    // A null data intent, a null cursor or an empty result throws here or below,
                    // and the catch turns that into the error toast.
                    cursor.moveToFirst();

                    ColumnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    // A provider without a DATA column still gives a usable URI.
                    QuestionPath = ColumnIndex < 0 ? "" : cursor.getString(ColumnIndex);
                    URI = Uri.parse(data.getData().toString());
                    tvAttachmentPath.setText(URI.getPath().toString());
                    cursor.close();
                }
            } catch (Exception e) {
                String error_message = "Can't attach this file. " + '\n' + "Please try a different one.";
                Toast.makeText(getActivity().getApplicationContext(), error_message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_contact_us, container, false);

        edtReason = (EditText) rootView.findViewById(R.id.edtReasonForContactingUs);
        // Puts the cursor in the subject field when the form opens.
        edtReason.requestFocus();
        edtMessage = (EditText) rootView.findViewById(R.id.edtMessage);
        tvAttachmentPath = (TextView) rootView.findViewById(R.id.tvAttchmentPath);
        btnAttachFile = (Button) rootView.findViewById(R.id.btnAttachFile);
        btnSend = (Button) rootView.findViewById(R.id.btnSend);

        CMMA_ButtonEvent btnEvents = new CMMA_ButtonEvent();

        btnAttachFile.setOnClickListener(btnEvents);
        btnSend.setOnClickListener(btnEvents);
        return rootView;
    }

    /**
     * Set by a successful send and cleared by the toast in onResume, so the confirmation shows
     * once per send.
     */
    private boolean isSent = false;

    @Override
    public void onResume() {
        super.onResume();
        if (isSent) {
            Toast.makeText(getActivity().getApplicationContext(), "Message sent", Toast.LENGTH_LONG).show();
            isSent = false;
        }
    }


}
