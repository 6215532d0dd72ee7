package app.consent2;

// Component entry point cast from the generated component when injecting the dialog.
public interface ConsentHost {
}
