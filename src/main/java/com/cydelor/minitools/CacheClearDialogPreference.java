/*
 * A preference whose confirmation dialog, when accepted, measures the internal and external cache
 * directories, deletes them, and shows the measured size in a progress dialog. That dialog is
 * cancelled after 2.5 seconds, and its dismissal shows a toast. directorySize runs before
 * deleteRecursive, so the total reflects the files that existed; both walk the directory tree
 * recursively.
 */
package com.cydelor.minitools;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageStats;
import android.os.Handler;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Objects;

public class CacheClearDialogPreference extends DialogPreference{

	static {
		// Enables vector drawables from resources when the class loads; the constructor repeats
		// the call.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}
	
	@SuppressWarnings("deprecation")
	public CacheClearDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        PackageStats stats = new PackageStats("data/data/app_name/cache");
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        
        // Message, icon and button texts are set after super reads the XML attributes, so they
        // replace any values given there.
        setDialogMessage (R.string.cache_dialogtext);
        setDialogIcon (R.drawable.clearcachedialogicon);
        setPositiveButtonText (R.string.yes);
        setNegativeButtonText (android.R.string.cancel);
    }
	
	/**
	 * Bytes measured at the last confirmed clear; each confirmation reassigns it rather than
	 * adding to it.
	 */
	public long totalSize = 0;

	
    @Override
    public void onDialogClosed(boolean positiveResult) {
    	
        if(positiveResult){
        	Context context= this.getContext();
        	// Sizes are taken before deletion, so the total counts what is about to be removed.
        	totalSize = directorySize (this.getContext().getCacheDir());
        	File exterCacheDir = this.getContext().getExternalCacheDir();
        	// getExternalCacheDir returns null when shared storage is unavailable; it is skipped
        	// in that case.
        	if (exterCacheDir != null)
        		totalSize = totalSize + directorySize (exterCacheDir);
        	// Each directory is deleted in its own try, so an exception while clearing the
        	// internal cache does not prevent clearing the external one.
        	try{ CacheClearDialogPreference.deleteRecursive(context.getCacheDir()); }
        	catch(Exception dx){}
        	try{ CacheClearDialogPreference.deleteRecursive(exterCacheDir); }
        	catch(Exception dx){}
        	
        	StringBuilder sb = new StringBuilder();
        	// human readable size of the cache
        	String readableSize;
        	if(totalSize<=0) {
        		readableSize = "0 Bytes";
        	}
        	else {
        		final String[] units = new String[]{"Bytes","kB","MB","GB","TB"};
        		// The unit is the power of 1024. For example, 1,500,000 bytes gives a log ratio of
        		// about 2.05, so 2 selects MB and the text reads "1.4 MB"; 500 bytes gives 0 and
        		// reads "500 Bytes".
        		int digitGroups = (int)(Math.log10(totalSize)/Math.log10(1024));
        		DecimalFormat df = new DecimalFormat("#,##0.#");
        		readableSize = df.format(totalSize/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        	}
        	sb.append(readableSize).append(" ");
        	sb.append(this.getContext().getString(R.string.clearing_cache_files_please_wait));

        	final ProgressDialog cacheProgressDialog = ProgressDialog.show(context, "", sb.toString(), false);
        	cacheProgressDialog.show();

        	Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                    cacheProgressDialog.cancel();
                }
            };
            Handler handler = new Handler();
            // Deletion has already finished; the dialog stays up for 2500 ms until the posted
            // runnable cancels it.
            handler.postDelayed(myRunnable, 2500);
            
            // The delayed cancel dismisses the dialog, which fires this listener and shows the
            // completion toast.
            cacheProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialog) 
				{
					Context context = getContext();
					Toast toastMessageAlert = Toast.makeText(context, context.getString(R.string.cache_files_are_cleared), 
							Toast.LENGTH_SHORT);
				    toastMessageAlert.show();

				}
			});
            
        }
    }
    
    /**
     * Returns false for null or for a path that is neither a file nor a directory. A file returns
     * its own delete result. A directory has its children deleted depth-first, stopping at the
     * first failure, and is then removed itself.
     */
    public static boolean deleteRecursive(File fileObject) {
        
    	if (fileObject == null || !fileObject.isDirectory()){
    		
    		if(fileObject != null)
    		  if(fileObject.isFile()){
    			  return fileObject.delete();
    		  }
    		return false;
    	}
    
        String[] fileObjectParts = fileObject.list();
        for (int i = 0; i < fileObjectParts.length; i++) {
            boolean success = deleteRecursive(new File(fileObject, fileObjectParts[i]));
            if (!success) {
                return false;
            }
        }
        return fileObject.delete();
    }
    
    //get the actual size of your app's cache dir:
    public final long directorySize(File dir) 
    {
    	long size = 0;
    	File files[] = dir.listFiles();
    	for (File file : files)
    	{
    		// Entries whose listFiles is null (plain files) add their length; subdirectories add
    		// their recursive total.
    		if (file.listFiles() == null)
    		{
    			size+= file.length();
    		}
    		else
    	         size += directorySize(file);
    	}
    	return size;
    }
}
