/*
 * Holds three text values for a reminder screen, each kept in a MutableLiveData and exposed
 * read-only through a LiveData field that points to the same object.
 */
package app.dialog.remind.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class RemindViewModel extends ViewModel {
    public final MutableLiveData<String> titleSource = new MutableLiveData<>();
    public final MutableLiveData<String> subtitleSource = new MutableLiveData<>();
    public final MutableLiveData<String> buttonSource = new MutableLiveData<>();
    
    public LiveData<String> title = titleSource;
    public LiveData<String> subtitle = this.subtitleSource;
    public LiveData<String> buttonText = this.buttonSource;


    /**
     * postValue may be called from any thread; observers get the value on the main thread, and if
     * several posts are made before it runs, only the last is delivered.
     */
    public void setSubtitle(String value) {
        this.subtitleSource.postValue(value);
    }

    public void setTitle(String title) {
        this.titleSource.postValue(title);
    }

    public void setButtonText(String value) {
        this.buttonSource.postValue(value);
    }
}
