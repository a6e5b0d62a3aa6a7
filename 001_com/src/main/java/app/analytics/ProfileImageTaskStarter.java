// Posted by ProfileImageTask's constructor: starts the task's thread once the constructor has returned.
package app.analytics;

public class ProfileImageTaskStarter implements Runnable {
    public final ProfileImageTask task;

    public ProfileImageTaskStarter(ProfileImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ProfileImageTask.launch(task);
    }
}
