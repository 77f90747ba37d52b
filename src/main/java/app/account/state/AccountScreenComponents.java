/*
 * Builds one SessionConfig and passes it to both the SessionRepository and the t_2 view model,
 * with a SessionProcessor created on its own.
 */
package app.account.state;

import androidx.lifecycle.t_2;

import app.session.SessionConfig;
import app.session.data.SessionProcessor;
import app.session.data.SessionRepository;

public class AccountScreenComponents {
    public SessionConfig state;
    public SessionRepository repository;
    public SessionProcessor processor;
    public t_2 viewModel;

    /**
     * state is created first because both later constructors take it.
     */
    public AccountScreenComponents() {
        state = new SessionConfig();
        repository = new SessionRepository(state);
        processor = new SessionProcessor();
        viewModel = new t_2(state);
    }
}
