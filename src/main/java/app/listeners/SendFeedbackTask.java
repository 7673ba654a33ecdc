package app.listeners;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.cydelor.minitools.R;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends the feedback on a background thread while a non-cancelable progress dialog is shown.
 */
public class SendFeedbackTask extends AsyncTask<Void, Void, Void> {

    /**
     * The context is held for the whole task and is used on the UI thread in both onPreExecute and
     * onPostExecute, so it must outlive the send.
     */
    @SuppressLint("StaticFieldLeak")
    public Context context;
    public ProgressDialog progressDialog;
    private String sendError;

    public String
            senderName,
            replyAddress,
            subject,
            body;

    public SendFeedbackTask(Context context, String senderName, String replyAddress, String subject, String body) {
        this.context = context;
        this.senderName = senderName;
        this.replyAddress = replyAddress;
        this.subject = subject;
        this.body = body;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        //show a progress dialog while the email is prepared and sent
        progressDialog = ProgressDialog.show(context, "", context.getString(R.string.sending_message_please_wait), false, false);
    }

    @Override
    protected Void doInBackground(Void... params) {

        // The SMTP port uses implicit SSL through SSLSocketFactory. With fallback false, no plain
        // connection is tried if SSL fails. With quitwait false, the close does not wait for the
        // server's reply to QUIT.
        Properties properties = new Properties();
        properties.put("mail.smtp.host", FeedbackAuthenticator.host());
        properties.put("mail.smtp.socketFactory.port", FeedbackAuthenticator.port());
        properties.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
        properties.put("mail.smtp.auth", "true");
        properties.put("mail.smtp.port", FeedbackAuthenticator.port());
        properties.setProperty("mail.transport.protocol", "smtp");
        properties.put("mail.smtp.socketFactory.fallback", "false");
        properties.setProperty("mail.smtp.quitwait", "false");

        Session session = Session.getInstance(properties, new FeedbackAuthenticator(this));

        try {
            MimeMessage message = new MimeMessage(session);

            message.setText(senderName);

            // A null result takes the first branch, so a null address is never passed to the
            // second header call.
            final String address = InternetAddress.toString(InternetAddress.parse(replyAddress, true));
            if (address == null) {
                message.removeHeader("Reply-To");
            } else {
                message.setHeader("Reply-To", address);
            }

            message.addRecipient(Message.RecipientType.TO, new InternetAddress("inbox@feedback.example"));
            message.addRecipient(Message.RecipientType.CC, new InternetAddress("copy@feedback.example"));
            message.setSubject(subject);
            message.setText(body);

            Transport.send(message);

        } catch (MessagingException e) {
            // Only this exception type is caught. When it is thrown, its description is kept and
            // onPostExecute shows it instead of the success toast.
            e.printStackTrace();
            sendError = e.toString();
        }
        return null;
    }


    @Override
    protected void onPostExecute(Void unused) {
        super.onPostExecute(unused);

        //dismiss progressDialog and notify user
        progressDialog.dismiss();
        // Shown after the dialog is dismissed, depending on the outcome of doInBackground.
        if (sendError == null) {
            Toast.makeText(context, R.string.received_successfully_thankyou, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, sendError, Toast.LENGTH_LONG).show();
        }
    }
}
