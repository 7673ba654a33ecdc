package app.listeners;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;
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
 * Performs the actual task of emailing
 */
public class EmailTask extends AsyncTask<Void, Void, Void> {
    public String subject;
    public String body;

    public String senderName;
    public String replyAddress;
    @SuppressLint("StaticFieldLeak")
    public Context context;

    //Progress Dialog for User Interaction
    public ProgressDialog progressDialog;

    private String error;


    /**
     * Start the email task
     *
     * @param context   Save a reference to the context.
     * @param senderName The sender's name.
     * @param reply     The Reply-To address.
     * @param subject   The subject line.
     * @param body      The body text.
     */
    public EmailTask(Context context,
              String senderName, String reply, String subject, String body) {
        super();
        this.context = context;
        this.senderName = senderName;
        this.replyAddress = reply;
        this.subject = subject;
        this.body = body;

    }

    /**
     * Before starting background thread
     * Show Progress Dialog
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        Color.parseColor("#222222");

        // The dialog is created before the background work starts because onPostExecute dismisses
        // it, so it must not be null by then.
        progressDialog = new ProgressDialog(context, R.style.ProgressDialogTheme);
        progressDialog.setIndeterminate(false);
        // The user cannot dismiss the dialog. It closes only in onPostExecute.
        progressDialog.setCancelable(false);

        progressDialog.show();
        // The message view is looked up only after show(), because the dialog builds its views
        // when first shown.
        TextView mTextView = (TextView) progressDialog.findViewById(android.R.id.message);
        mTextView.setTextColor(context.getResources().getColor(R.color.white));
        mTextView.setText(Html.fromHtml(context.getString(R.string.sending_message_please_wait)));

    }

    /**
     * Background task to send the email
     */
    @Override
    public Void doInBackground(Void... args) {

        Properties properties = new Properties();
        // These are JavaMail SMTP settings. The connection uses SSL from the start on the SMTP port,
        // with authentication turned on.
        properties.put("mail.smtp.host", FeedbackAuthenticator.host());
        properties.put("mail.smtp.socketFactory.port", FeedbackAuthenticator.port());
        properties.put("mail.smtp.socketFactory.class",
                "javax.net.ssl.SSLSocketFactory");
        properties.put("mail.smtp.auth", "true");
        properties.put("mail.smtp.port", FeedbackAuthenticator.port());

        //additional setup
        properties.setProperty("mail.transport.protocol", "smtp");
        // With fallback off, a failed SSL connection is not retried over a plain socket.
        properties.put("mail.smtp.socketFactory.fallback", "false");
        // The session does not wait for the server's reply to QUIT before closing.
        properties.setProperty("mail.smtp.quitwait", "false");

        Session session = Session.getInstance(properties,
                new FeedbackAuthenticator(this));

        try {
            MimeMessage message = new MimeMessage(session);


            message.setText(senderName);

            String sendTo = InternetAddress.toString(InternetAddress.parse(replyAddress, true));
            if (sendTo == null) {
                message.removeHeader("Reply-To");
            } else {
                message.setHeader("Reply-To", sendTo);
            }

            message.addRecipient(Message.RecipientType.TO, new InternetAddress("feedback@mail.example"));
            message.addRecipient(Message.RecipientType.CC, new InternetAddress("support@mail.example"));
            message.setSubject(subject);

            message.setText(body);

            Transport.send(message);

        } catch (MessagingException e) {
            // A caught failure still returns normally, so onPostExecute always runs and the dialog
            // is dismissed.
            e.printStackTrace();
            error = String.valueOf(e.getMessage());
        }

        return null;

    }

    /**
     * Dismiss the progress dialog when done
     *
     * @param param unused result
     */
    @Override
    public void onPostExecute(Void param) {
        super.onPostExecute(param);
        // This is the only place the non-cancelable dialog is closed.
        progressDialog.dismiss();
        Toast.makeText(context, error == null ? context.getString(R.string.message_sent_succefully) : error, Toast.LENGTH_SHORT).show();
    }

}
